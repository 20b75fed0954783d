/*
 * Holds a link's type, URL and applink flag, and gives it a readable name.
 */
package unnamed;

public final class LinkInfo {
    public final int type;
    public final String url;
    public final boolean applink;

    public LinkInfo(int type, String url, boolean applink) {
        this.type = type;
        this.applink = applink;
        this.url = url;
    }

    public LinkInfo(String url, boolean applink) {
        this.type = 1;
        this.url = url;
        this.applink = applink;
    }

    @Override
    public String toString() {
        // Only type 1 gets custom text, e.g. an applink with URL a.b gives Applink(a.b) and one
        // with no URL gives plain Applink; other types fall back to Object.toString.
        switch (this.type) {
            case 1: {
                String kindName = applink ? "Applink" : "Unclassified";
                return url != null ? kindName + "(" + url + ")" : kindName;
            }
            default:
                return super.toString();
        }
    }
}
