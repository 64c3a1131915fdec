package org.chocosolver.solver.constraints.camel;

import org.chocosolver.solver.constraints.Propagator;
import org.chocosolver.solver.exception.ContradictionException;
import org.chocosolver.solver.variables.IntVar;
import org.chocosolver.util.ESat;

/**
 * Propagator of {@link CamelEqual}: r = 1 if and only if the decimal digits of X (of its absolute
 * value when negative) hold two successive peaks of the same height, with the one valley between
 * them; r = 0 otherwise. A peak (a valley) is a run of equal digits with a strictly lower (higher)
 * digit right before and right after it, e.g. 13231 and 1332331 give 1, 13241 and 1323 give 0.
 */
public class PropCamelEqual extends Propagator<IntVar> {

	public PropCamelEqual(IntVar X, IntVar r) {
		super(X, r);
	}

	@Override
	public void propagate(int evtmask) throws ContradictionException {
		IntVar X = vars[0], r = vars[1];
		boolean zero = false, one = false;
		for (int v = X.getLB(); v <= X.getUB(); v = X.nextValue(v)) {
			if (camel(v)) one = true; else zero = true;
		}
		// r keeps only the answers that some value of X gives
		r.updateBounds(zero ? 0 : 1, one ? 1 : 0, this);
		if (r.isInstantiated()) {
			// X loses every value that gives the other answer
			boolean wanted = r.getValue() == 1;
			for (int v = X.getLB(); v <= X.getUB(); v = X.nextValue(v)) {
				if (camel(v) != wanted) X.removeValue(v, this);
			}
		}
	}

	@Override
	public ESat isEntailed() {
		IntVar X = vars[0], r = vars[1];
		boolean zero = false, one = false;
		for (int v = X.getLB(); v <= X.getUB(); v = X.nextValue(v)) {
			if (camel(v)) one = true; else zero = true;
		}
		if (!(zero && r.contains(0)) && !(one && r.contains(1))) return ESat.FALSE;
		if (zero != one && r.isInstantiatedTo(one ? 1 : 0)) return ESat.TRUE;
		return ESat.UNDEFINED;
	}

	// true when the digits of value have the Camel Equal regularity
	private static boolean camel(int value) {
		String digits = Long.toString(Math.abs((long) value));
		// runs of equal digits, each kept once
		StringBuilder runs = new StringBuilder();
		for (char c : digits.toCharArray()) {
			if (runs.length() == 0 || runs.charAt(runs.length() - 1) != c) runs.append(c);
		}
		// successive runs differ, so two successive peaks have exactly one valley between them
		char lastPeak = 0;
		for (int i = 1; i < runs.length() - 1; i++) {
			char c = runs.charAt(i);
			if (runs.charAt(i - 1) < c && c > runs.charAt(i + 1)) {
				if (c == lastPeak) return true;
				lastPeak = c;
			}
		}
		return false;
	}
}
