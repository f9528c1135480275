package unnamed;

@Tagged
public interface TaggedType {
}
