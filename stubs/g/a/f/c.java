// Stand-in for jsoup's Elements under its shrunk name: wraps org.jsoup Elements.
package g.a.f;

import org.jsoup.select.Elements;

public class c {
    private final Elements elements;

    public c(Elements elements) {
        this.elements = elements;
    }

    // Elements matching a CSS query within these ones.
    public c g(String cssQuery) {
        return new c(elements.select(cssQuery));
    }

    // The attribute of the first element that has it, "" when none does.
    public String b(String attributeKey) {
        return elements.attr(attributeKey);
    }
}
