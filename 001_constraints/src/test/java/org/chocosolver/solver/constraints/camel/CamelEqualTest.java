/*
 * Tests CamelEqual in three ways: it lists every solution over a domain of mixed values, it
 * propagates from a fixed r and from a fixed X, and it reads the satisfaction answer of
 * constraints that are never posted.
 */
package org.chocosolver.solver.constraints.camel;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solver;
import org.chocosolver.solver.exception.ContradictionException;
import org.chocosolver.solver.variables.IntVar;
import org.chocosolver.util.ESat;
import org.junit.Test;

public class CamelEqualTest {

	@Test
	public void everySolutionPairsXWithItsAnswer() {
		// Negative values are judged by their absolute value, so -13231 counts here just as 13231
		// does. 13030 has the runs 1,3,0,3,0, which give two peaks of height 3.
		int[] have = {13231, 1332331, 132231, 913231, 13030, -13231};
		// 1312131 has the successive peaks 3, 2, 3, and no two equal peaks come one after the
		// other. 7 has a single run. -3231 has only one peak, because the first run is never
		// tested as a peak.
		int[] haveNot = {13241, 1323, 1312131, 7, -3231};
		Model model = new Model();
		IntVar X = model.intVar("X", concat(have, haveNot));
		IntVar r = model.intVar("r", 0, 1);
		new CamelEqual(X, r).post();
		Solver solver = model.getSolver();
		List<String> found = new ArrayList<>();
		while (solver.solve()) {
			found.add(X.getValue() + ":" + r.getValue());
		}
		List<String> expected = new ArrayList<>();
		for (int v : have) expected.add(v + ":1");
		for (int v : haveNot) expected.add(v + ":0");
		// The solver returns solutions in search order, so both lists are sorted before they are
		// compared.
		found.sort(null);
		expected.sort(null);
		assertEquals(expected, found);
	}

	@Test
	public void propagationFiltersBothWays() throws ContradictionException {
		Model model = new Model();
		IntVar X = model.intVar("X", 13000, 13399);
		IntVar r = model.intVar("r", 1);
		new CamelEqual(X, r).post();
		model.getSolver().propagate();
		List<Integer> left = new ArrayList<>();
		for (int v = X.getLB(); v <= X.getUB(); v = X.nextValue(v)) left.add(v);
		assertEquals(Arrays.asList(13030, 13031, 13032, 13130, 13131, 13132, 13230, 13231, 13232), left);

		model = new Model();
		IntVar fixed = model.intVar("X", 13241);
		// r starts wider than 0..1. Propagation alone must narrow it to 0, because 13241 gives
		// only the answer 0.
		r = model.intVar("r", -5, 5);
		new CamelEqual(fixed, r).post();
		model.getSolver().propagate();
		assertTrue(r.isInstantiatedTo(0));
	}

	@Test
	public void entailment() {
		Model model = new Model();
		IntVar X = model.intVar("X", new int[]{13231, 13241});
		IntVar r = model.intVar("r", 0, 1);
		CamelEqual c = new CamelEqual(X, r);
		// X still allows both answers and r still holds 0 and 1, so the result stays undecided.
		assertEquals(ESat.UNDEFINED, c.isSatisfied());
		assertEquals(ESat.FALSE, new CamelEqual(model.intVar(1323), model.intVar(1)).isSatisfied());
		assertEquals(ESat.TRUE, new CamelEqual(model.intVar(13030), model.intVar(1)).isSatisfied());
	}

	private static int[] concat(int[] a, int[] b) {
		int[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}
}
