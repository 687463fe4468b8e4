/*
 * Declares the operations of a row in the constraint solver's linear system, as the solver classes
 * it imports use them.
 */
package unnamed;

import android.support.constraint.solver.LinearSystem;
import android.support.constraint.solver.SolverVariable;

public interface SolverRow {

	void clear();

	void initFromRow(SolverRow row);

	void addError(SolverVariable variable);

	SolverVariable getKey();

	SolverVariable getPivotCandidate(LinearSystem system, boolean[] currentSolution);

}
