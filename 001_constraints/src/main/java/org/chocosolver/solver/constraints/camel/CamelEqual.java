package org.chocosolver.solver.constraints.camel;

import org.chocosolver.solver.constraints.Constraint;
import org.chocosolver.solver.variables.IntVar;

/**
 * Represents the Constraint to identify Camel-Equal regularity. Camel Equal (CE) regularity is true
 * if and only if it has 2 adjacent peaks of same height (PE and PS) and 1 valley between those two
 * adjacent peaks (V) where there is no limitation on the length of the peak.This is a special case
 * of Camel-Brute-Force (CBF) regularity where length of the pattern is 5 and their peaks(PE and PS)
 * can be either on the right of M or on the left of M or both.
 * 
 * In this constraint, {@link CamelEqual} has an input IntVar X and an output IntVar r, both
 * handed to {@link PropCamelEqual}.
 */
public class CamelEqual extends Constraint {
	public CamelEqual(IntVar X, IntVar r) {
		// The constraint is built on this single propagator, so all filtering between X and r
		// happens in PropCamelEqual, which receives them in this order.
		super("CamelEqual", new PropCamelEqual(X, r));
	}
}
