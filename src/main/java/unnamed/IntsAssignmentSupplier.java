/*
 * Supplies theory parameter values from the ints array of the parameter's IntsQualifier
 * annotation. It produces one potential assignment per element, in array order, each labelled
 * "ints"; an empty array yields an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.experimental.theories.PotentialAssignment;
import org.junit.experimental.theories.PotentialAssignment$a;

public class IntsAssignmentSupplier extends AssignmentSupplierBase {
   public IntsAssignmentSupplier() {
   }

   @Override
   public List<PotentialAssignment> getValueAssignments(ParameterInfo sig) {
      List<PotentialAssignment> potentialAssignments = new ArrayList<>();
      int[] ints = ((IntsQualifier)sig.getAnnotation(IntsQualifier.class)).ints();
      int count = ints.length;

      for(int index = 0; index < count; ++index) {
         int i = ints[index];
         potentialAssignments.add(new PotentialAssignment$a(i, "ints"));
      }

      return potentialAssignments;
   }
}
