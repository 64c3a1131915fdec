package org.chocosolver.solver.constraints.camel;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solver;
import org.chocosolver.solver.constraints.mincumulative.DisjointSets;
import org.chocosolver.solver.variables.IntVar;

/**
 * Example of the library: the numbers from 13000 to 13399 that have the Camel Equal regularity,
 * then a few merges of {@link DisjointSets}.
 */
public class CamelEqualExample {
	public static void main(String[] args) {
		Model model = new Model();
		IntVar X = model.intVar("X", 13000, 13399);
		IntVar r = model.intVar("r", 1);
		new CamelEqual(X, r).post();
		Solver solver = model.getSolver();
		while (solver.solve()) {
			System.out.println(X);
		}

		DisjointSets sets = new DisjointSets();
		sets.initialize(5);
		sets.merge(0, 2);
		sets.merge(1, 0);
		sets.merge(3, 4);
		System.out.println("findMax(1) = " + sets.findMax(1) + ", findMax(3) = " + sets.findMax(3));
		sets.merge(4, 1);
		System.out.println("after merge(4, 1): findMax(0) = " + sets.findMax(0));
	}
}
