/*
 * Writes every segment, in list order, into a new SegmentTrack through its inner Writer; if any
 * add throws, it reports an error and returns null instead of a partial track.
 */
package unnamed;

import java.util.List;

public class SegmentBuilder {
    public final List<Segment> segments;


    public SegmentBuilder(List<Segment> segments) {
        this.segments = segments;
    }


    public SegmentTrack build() {
        SegmentTrack track = new SegmentTrack();
        SegmentTrack.Writer writer = track.new Writer();

        try {
            for (var segment : segments) {
                writer.add(segment);
            }
        } catch (Exception e) {
            ErrorReporter.report("I can't believe this happened");
            return null;
        }

        return track;
    }
}
