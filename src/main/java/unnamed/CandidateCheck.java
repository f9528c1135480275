/*
 * Declares three yes-or-no tests that a candidate can be put through.
 */
package unnamed;

public interface CandidateCheck {
   boolean accepts(Candidate candidate);

   boolean rejects(Candidate candidate);

   boolean check(Candidate candidate);
}
