// Stand-in for jsoup's entry point under its shrunk name: parses HTML with org.jsoup.
package a.a.a.a.t0.l.b1;

import g.a.d.j;
import org.jsoup.Jsoup;

public class a_2 {
    public static j J(String html) {
        return new j(Jsoup.parse(html));
    }
}
