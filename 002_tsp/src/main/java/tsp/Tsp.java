package tsp;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solution;
import org.chocosolver.solver.Solver;
import org.chocosolver.solver.variables.IntVar;
import org.chocosolver.solver.variables.Variable;
import org.chocosolver.util.ESat;

/**
 * <p> La classe Tsp permet de résoudre le Problème du Voyageur de Commerce (TSP)
 *
 * une instance du TSP est définie par :
 * n = nombre de villes, numérotées de 0 à n-1
 * Tt = {Tij} une matrice, avec Tij >= 0, qui donne le temps de trajet entre la ville i vers la ville j.
 *
 * elle affiche les solutions trouvées et le temps de trajet minimal
 */

public class Tsp {
    public static void main(String[] args) {

        // n must equal the size of T, since s_i ranges over 0..n-1 and indexes T[i].
        int n = 6;  // taille du problème
        int H = 100;   // borne supérieure sur les temps de trajet

        int[][] T = {{0, 1, 3, 5, 1, 0},
                {1, 0, 4, 4, 3, 100},
                {3, 4, 0, 4, 1, 300},
                {5, 4, 4, 0, 3, 500},
                {1, 3, 1, 3, 0, 100},
                {0, 1, 3, 5, 1, 0}};  // distance entre 2 villes

        Model mon_modele = new Model();

        // s_i = ville visitée après la ville i
        IntVar[] s = new IntVar[n];
        for (int i = 0; i < n; i++) {
            s[i] = mon_modele.intVar("s_" + i, 0, n - 1);
        }

        // temps de trajet depuis la ville i
        IntVar[] dp = new IntVar[n];
        for (int i = 0; i < n; i++) {
            dp[i] = mon_modele.intVar("dp_" + i, 0, H);
        }

        // x_ij = 1 si on va de la ville i à la ville j, 0 sinon
        IntVar[][] x = mon_modele.intVarMatrix("x", n, n, 0, 1);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                x[i][j] = mon_modele.intVar("x_" + i + "_" + j, 0, 1);
            }
        }

        // temps de trajet total
        IntVar d = mon_modele.intVar("d", 0, H * n);

        // contrainte : somme par ligne = 1 : chaque ville doit être quittée une fois
        for (int i = 0; i < n; i++) {

            // utilisation d'arrays pour pouvoir utiliser la fonction scalar
            IntVar[] colonne = new IntVar[n];
            int[] coeffs = new int[n];

            for (int j = 0; j < n; j++) {
                colonne[j] = x[i][j];
                coeffs[j] = 1;
            }

            mon_modele.scalar(colonne, coeffs, "=", 1).post();
        }


        // contrainte : somme par colonne = 1 : chaque ville doit être visitée
        for (int j = 0; j < n; j++) {

            IntVar[] colonne = new IntVar[n];
            int[] coeffs = new int[n];

            for (int i = 0; i < n; i++) {
                colonne[i] = x[i][j];
                coeffs[i] = 1;
            }

            mon_modele.scalar(colonne, coeffs, "=", 1).post();
        }

        // contrainte :  x_ii = 0    (pas de voyage d'une ville sur elle-même)
        for (int i = 0; i < n; i++) {
            IntVar[] colonne = new IntVar[1];
            int[] coeffs = new int[1];
            colonne[0] = x[i][i];
            coeffs[0] = 1;
            // The diagonal of T is 0, so without this a city could follow itself at no cost and
            // lower d.
            mon_modele.scalar(colonne, coeffs, "=", 0).post();
        }


        // contrainte : sum(x_ij * j) = s_i
        int[] coeffs = new int[n];
        for (int i = 0; i < n; i++) {
            coeffs[i] = i;
        }
        for (int i = 0; i < n; i++) {
            // Each row of x holds exactly one 1, so weighting it by the column index gives that
            // column: x[2][4] = 1 makes s_2 = 4.
            mon_modele.scalar(x[i], coeffs, "=", s[i]).post();
        }

        // contrainte : les successeurs s_i forment un seul circuit (pas de sous-tours)
        mon_modele.circuit(s).post();

        // contrainte :  dp_i = T[i][s[i]]
        for (int i = 0; i < n; i++) {
            // Ties dp_i to T[i][s_i]; because dp_i stays within 0..H, any successor whose travel
            // time exceeds H is ruled out, e.g. T[2][5] = 300.
            mon_modele.element(dp[i], T[i], s[i]).post();
        }

        // temps total = somme des temps de trajet
        mon_modele.sum(dp, "=", d).post();


        mon_modele.setObjective(Model.MINIMIZE, d);

        Solver mon_solveur = mon_modele.getSolver();

        Solution solution = new Solution(mon_modele, new Variable[0]);

        // With an objective set, each solve() call only accepts a strictly smaller d, so the last
        // recorded solution is the optimum.
        while (mon_solveur.solve()) {
            solution.record();
            System.out.println(d.toString());
            System.out.println("----------");

        }

        if (mon_solveur.isFeasible() == ESat.TRUE) {
            System.out.println(solution.toString());
            // getBestSolutionValue returns a Number; the cast assumes an integer objective.
            int cout = (Integer) mon_solveur.getBestSolutionValue();
            System.out.println("Cmax = " + cout);

        } else {
            System.out.println("pas de solution");
        }


    }
}
