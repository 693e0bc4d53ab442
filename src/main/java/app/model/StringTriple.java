package app.model;

/**
 * Simple triple of {@link String} place holder
 */
public class StringTriple {

    /**
     * First element
     */
    public String first;

    /**
     * Second element
     */
    public String second;

    /**
     * Third element
     */
    public String third;

    /**
     * Constructor
     * @param first first
     * @param second second
     * @param third third
     * @param fourth not stored
     */
    public StringTriple(String first, String second, String third, String fourth) {
        // The fourth argument is discarded; all three fields stay public and can be reassigned
        // after construction.
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
