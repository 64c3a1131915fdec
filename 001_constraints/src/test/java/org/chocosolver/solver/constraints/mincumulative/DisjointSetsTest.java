package org.chocosolver.solver.constraints.mincumulative;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisjointSetsTest {

	@Test
	public void mergeKeepsTheMaximumInEachRankCase() {
		DisjointSets sets = new DisjointSets();
		sets.initialize(4);
		sets.merge(0, 2); // equal ranks
		sets.merge(1, 0); // first root of lower rank
		assertEquals(2, sets.findMax(1));
		assertEquals(3, sets.findMax(3));
		sets.merge(2, 3); // first root of higher rank
		assertEquals(3, sets.findMax(0));

		sets.initialize(2);
		assertEquals(1, sets.findMax(1));
	}
}
