// Stand-in for jsoup's Document under its shrunk name: wraps an org.jsoup Document.
package g.a.d;

import g.a.f.c;
import org.jsoup.nodes.Document;

public class j {
    private final Document document;

    public j(Document document) {
        this.document = document;
    }

    // Elements matching a CSS query.
    public c I(String cssQuery) {
        return new c(document.select(cssQuery));
    }
}
