package app.crop;

/**
 * Holds a pair of {@link CropEdge} values.
 */
public class EdgePair {
    /**
     * Plain holder with public mutable fields; the constructor accepts any pair without checks.
     */
    public CropEdge first;
    public CropEdge second;

    public EdgePair(CropEdge first, CropEdge second) {
        this.first = first;
        this.second = second;
    }
}
