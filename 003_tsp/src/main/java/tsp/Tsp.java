/*
 * Builds a Choco constraint model of a five-city travelling salesman tour and searches for the
 * shortest one. Successor variables s choose the next city after each city, and order variables r
 * walk that chain so the result is one cycle through every city. dp holds each leg's length taken
 * from T, and these are summed into d, which the solver minimises.
 */
package tsp;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solution;
import org.chocosolver.solver.Solver;
import org.chocosolver.solver.variables.IntVar;
import org.chocosolver.util.ESat;

public class Tsp {


    public static void main(String[] args) {
        int n = 5;
        // Upper bound on a single leg's length, so d, bounded by H * n, can cover all n legs.
        int H = 100;
        int[][] T = {
                {0, 1, 3, 5, 1},
                {1, 0, 4, 4, 3},
                {3, 4, 0, 4, 1},
                {5, 4, 4, 0, 3},
                {1, 3, 1, 3, 0}
        };
        Model mon_modele = new Model();

        //Les variable :

        //Les variables r_i
        IntVar[] r = new IntVar[n];

        // Remplissage du tableau des variables
        for (int i = 0; i < n; i++) {
            r[i] = mon_modele.intVar("r_" + i, 0, n - 1);
        }

        //Les variables s_i
        IntVar[] s = new IntVar[n];

        for (int i = 0; i < n; i++) {
            s[i] = mon_modele.intVar("s_" + i, 0, n - 1);
        }

        //Les varibales dp_i
        IntVar[] dp = new IntVar[n];

        for (int i = 0; i < n; i++){
            dp[i] = mon_modele.intVar("dp_" + i,0, H);
        }
        //Les variales d
        IntVar d = mon_modele.intVar("d", 0, H * n);

        //Les contrainte :
        mon_modele.allDifferent(s).post();
        mon_modele.allDifferent(r).post();
        for (int i = 0; i < n - 1; i++) {
            // r[i+1] = s[r[i]]; with r and s both permutations, s maps r_0..r_3 onto r_1..r_4, so
            // s[r_4] must be r_0, closing one tour instead of several subcycles.
            mon_modele.element(r[i+1], s, r[i], 0).post();
        }

        //implémentation de la matrice :
        for (int i = 0; i < n; i++){
            // dp_i = T[i][s_i], the length of the leg leaving city i.
            mon_modele.element(dp[i], T[i], s[i]).post();
        }
        mon_modele.sum(dp, "=", d).post();

        for (int i = 0; i < n; i++) {

            IntVar[] colonne = new IntVar[n];
            int[] coeffs = new int[n];

            for (int j = 0; j < n; j++) {
                colonne[j] = dp[j];
                coeffs[j] = 1;
            }
            mon_modele.scalar(colonne, coeffs, "=", d).post();
        }

        // Déclaration de la fonction objectif
        mon_modele.setObjective(Model.MINIMIZE, d);

        // Déclaration du solveur
        Solver mon_solveur = mon_modele.getSolver();

        // Stockage de la solution
        Solution solution = new Solution(mon_modele);

        // boucle while sur le solveur
        while (mon_solveur.solve()) {
            // With an objective set, each solve() call yields a strictly better tour, so the last
            // solution recorded here is the optimum.
            solution.record(); // Enregistrement de la solution
            System.out.println(d.toString());
            System.out.println("----------");
        }

        // Affichage de la solution
        if (mon_solveur.isFeasible() == ESat.TRUE) {
            System.out.println(solution.toString());
            // Value of d in the best solution found, which is the tour length.
            int cout = (Integer) mon_solveur.getBestSolutionValue();
            System.out.println("Cmax = " + cout);
        } else {
            System.out.println("pas de solution");
        }
    }
}
