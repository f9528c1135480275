/*
 * Holds two ints, a list of items and three segment lists, exposed as final fields and read-only
 * lists.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ResultBatch {
	public static final int NONE = -1;
	public final int first;
	public final int second;
	public final List<ResponseItem> items;
	public final List<Segment> firstSegments;
	public final List<Segment> secondSegments;
	public final List<Segment> thirdSegments;

	public ResultBatch(int first, int second, List<ResponseItem> items, List<Segment> firstSegments, List<Segment> secondSegments, List<Segment> thirdSegments) {
		this.first = first;
		this.second = second;
		// unmodifiableList wraps without copying, so later changes to the caller's lists show
		// through, and a null list throws NullPointerException here.
		this.items = Collections.unmodifiableList(items);
		this.firstSegments = Collections.unmodifiableList(firstSegments);
		this.secondSegments = Collections.unmodifiableList(secondSegments);
		this.thirdSegments = Collections.unmodifiableList(thirdSegments);
	}
}
