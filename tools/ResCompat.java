/*
 * Patches unpacked library resources so an older aapt can compile them, builds a stub framework
 * resource package, and writes per-library R classes, with the first argument choosing which of
 * these runs. The fix pass first gathers macro values from every pending AAR and then rewrites
 * each file with regex substitutions. Files that still hold inline aapt:attr elements are then
 * re-parsed as DOM by extractInline, which splits them into new files. framework-ext compares the
 * names the res dirs use with an aapt dump of the framework APK and reads real ids by reflection
 * from android-all. rjava joins each library's R.txt names with the app's R.txt values; all modes
 * read and write files as UTF-8 through the shared helpers.
 */
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build tool (JDK single-file program, run as {@code java tools/ResCompat.java <mode> ...}) that lets
 * Debian's aapt v1 compile the resources of modern AARs, and writes the libraries' R classes.
 *
 * <ul>
 *   <li>{@code fix <aars dir>}: rewrites each unpacked AAR's res once (stamp {@code .rescompat}):
 *       {@code <macro>} removed and {@code @macro/x} replaced by its value; {@code <id name>} as
 *       {@code <item type="id">}; {@code format} dropped from {@code <attr name="android:x">} in a
 *       declare-styleable; fraction {@code <dimen>} as {@code <item type="dimen" format="fraction">};
 *       inline {@code <aapt:attr>} moved to a file of its own; {@code @id/x} in layouts as {@code @+id/x}.
 *   <li>{@code framework-ext <out> <framework-res.apk> <android-all.jar> <res dirs...>}: the
 *       {@code android:} resources that the res dirs name and that the API 29 framework lacks, with
 *       the real ids from android-all's {@code android.R}, as a res tree of package {@code android}.
 *   <li>{@code rjava <R.txt> <aars dir> <gen dir> <app package> <skip file>}: one R class per library
 *       package, holding only the symbols of that library's R.txt, with the app's values.
 * </ul>
 */
public class ResCompat {

  /**
   * A missing first argument fails at args[0] with an index exception, and an unknown mode throws
   * with that mode as the message.
   */
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "fix" -> fix(new File(args[1]));
      case "framework-ext" -> frameworkExt(args);
      case "rjava" -> rjava(args);
      default -> throw new IllegalArgumentException(args[0]);
    }
  }

  // ---------------------------------------------------------------- fix

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Matches only ids that self-close or have an empty body, so an id with text content is left
   * untouched.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * The value must end in % with an optional p, so "50%" or "-12.5%p" match while "16dp" does not.
   */
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * Lazy, so each match stops at the first closing tag and the styleables are rewritten one at a
   * time.
   */
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * Matches the whole opening tag of an attr whose name has the android: prefix, so that only
   * those tags lose their format attribute.
   */
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>");

  /**
   * The first loop only collects macros, and only from values directories of AARs that have no
   * stamp yet. Stamped AARs had their macros stripped on an earlier run. Macro names share one
   * global map, so a later definition of the same name overwrites an earlier one.
   */
  static void fix(File aars) throws Exception {
    // listFiles returns null when the path is not a readable directory, and then nothing is done.
    File[] dirs = aars.listFiles(File::isDirectory);
    if (dirs == null) return;
    Map<String, String> macros = new HashMap<>();
    List<File> todo = new ArrayList<>();
    for (File aar : dirs) {
      File res = new File(aar, "res");
      if (!res.isDirectory() || new File(aar, ".rescompat").exists()) continue;
      todo.add(aar);
      for (File f : xmlFiles(res)) {
        if (!f.getParentFile().getName().startsWith("values")) continue;
        Matcher m = MACRO.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
    // Rewriting starts only after every pending AAR's macros are known, so a @macro reference can
    // resolve to a definition in another library.
    for (File aar : todo) {
      File res = new File(aar, "res");
      for (File f : xmlFiles(res)) {
        String dir = f.getParentFile().getName();
        String s = read(f);
        String o = s;
        if (dir.startsWith("values")) {
          // The definitions are dropped here, after the first pass has already captured them.
          s = MACRO.matcher(s).replaceAll("");
          s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
          // Inside each declare-styleable, each android: attr tag loses its format attribute.
          // quoteReplacement keeps any $ or backslash in the text literal.
          Matcher sm = STYLEABLE.matcher(s);
          StringBuilder sb = new StringBuilder();
          while (sm.find()) {
            Matcher am = ANDROID_ATTR.matcher(sm.group());
            StringBuilder st = new StringBuilder();
            while (am.find()) am.appendReplacement(st, Matcher.quoteReplacement(am.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            am.appendTail(st);
            sm.appendReplacement(sb, Matcher.quoteReplacement(st.toString()));
          }
          sm.appendTail(sb);
          s = sb.toString();
        }
        // Runs for every directory, not only values. An unresolved name stops the whole run before
        // this AAR is stamped.
        if (s.contains("@macro/")) {
          Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (mm.find()) {
            String v = macros.get(mm.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + mm.group() + " in " + f);
            mm.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          mm.appendTail(sb);
          s = sb.toString();
        }
        // Only references inside double quotes are changed, and only in layout and xml
        // directories.
        if (dir.startsWith("layout") || dir.startsWith("xml")) {
          s = s.replace("\"@id/", "\"@+id/");
        }
        // Unchanged files are not rewritten.
        if (!s.equals(o)) write(f, s);
        // Runs after the write because extractInline parses the file from disk, not the string s.
        if (s.contains("aapt:attr")) extractInline(f);
      }
      // The stamp is written only after every file of this AAR is done, so a failed run leaves the
      // AAR to be redone.
      Files.writeString(new File(aar, ".rescompat").toPath(), "");
    }
  }

  /** Moves each inline {@code <aapt:attr name="android:x">} child into a resource file of its own. */
  static void extractInline(File f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(f);
    String aaptNs = "http://schemas.android.com/aapt";
    String androidNs = "http://schemas.android.com/apk/res/android";
    // The directory name before its first hyphen plus the file name without .xml, e.g.
    // drawable-v21/ic.xml gives "drawable_ic".
    String base = f.getParentFile().getName().replaceFirst("-.*", "") + "_" + f.getName().replaceFirst("\\.xml$", "");
    // Strips the leading lowercase letters, so "drawable-v21" yields "-v21" and "drawable" yields
    // "".
    String qual = f.getParentFile().getName().replaceFirst("^[a-z]+", "");
    int n = 0;
    while (true) {
      NodeList list = doc.getElementsByTagNameNS(aaptNs, "attr");
      if (list.getLength() == 0) break;
      // Matches come in document order and a descendant follows its ancestor, so the last match
      // has no nested aapt:attr. That lets the copy below be taken after inner ones are already
      // replaced.
      Element attr = (Element) list.item(list.getLength() - 1); // innermost last
      Element child = null;
      // Text and comment nodes are skipped, and the last element child is the one extracted.
      for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c instanceof Element e) child = e;
      }
      String name = attr.getAttribute("name");
      // A gradient under android:fillColor ends in "Color", so it becomes a color resource, while
      // the same gradient under android:drawable becomes a drawable.
      String type = switch (child.getLocalName()) {
        case "objectAnimator", "animator", "set", "propertyValuesHolder" -> "animator";
        case "gradient", "selector" -> name.endsWith("Color") ? "color" : "drawable";
        default -> "drawable";
      };
      // A set counts as an animator only for android:animation; any other set is stored as a
      // drawable.
      if (child.getLocalName().equals("set") && !name.equals("android:animation")) type = "drawable";
      // n counts extractions within this file, giving names like drawable_ic__0, drawable_ic__1.
      String newName = base + "__" + (n++);
      Document nd = dbf.newDocumentBuilder().newDocument();
      Element root = (Element) nd.importNode(child, true);
      nd.appendChild(root);
      // Copies the root's namespace declarations, except aapt, onto the new root so prefixes used
      // in the moved subtree still resolve.
      NamedNodeMap docAttrs = doc.getDocumentElement().getAttributes();
      for (int i = 0; i < docAttrs.getLength(); i++) {
        Node a = docAttrs.item(i);
        if (a.getNodeName().startsWith("xmlns") && !a.getNodeName().equals("xmlns:aapt") && !root.hasAttribute(a.getNodeName())) {
          root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
        }
      }
      if (!root.hasAttribute("xmlns:android")) root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", androidNs);
      // The new file goes into a sibling directory keeping the qualifier, e.g. res/animator-v21.
      File dir = new File(f.getParentFile().getParentFile(), type + qual);
      dir.mkdirs();
      write(new File(dir, newName + ".xml"), serialize(nd));
      Element parent = (Element) attr.getParentNode();
      String attrName = name.contains(":") ? name.substring(name.indexOf(':') + 1) : name;
      // The element is replaced by an attribute on its parent that references the new file. Names
      // without the android: prefix go under the res-auto namespace with the app prefix.
      if (name.startsWith("android:")) parent.setAttributeNS(androidNs, "android:" + attrName, "@" + type + "/" + newName);
      else parent.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + attrName, "@" + type + "/" + newName);
      parent.removeChild(attr);
    }
    Element root = doc.getDocumentElement();
    // The declaration is removed once no aapt:attr remains, and the whole document is then written
    // back.
    if (root.hasAttribute("xmlns:aapt")) root.removeAttribute("xmlns:aapt");
    write(f, serialize(doc));
  }

  /**
   * An identity transform turns the DOM into text, with the encoding set to utf-8.
   */
  static String serialize(Document d) throws Exception {
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  // ---------------------------------------------------------------- framework-ext

  static final Pattern REF = Pattern.compile("[@?]android:([a-z]+)/([A-Za-z0-9_.]+)");
  /**
   * The negative lookahead leaves ?android:type/name forms to REF. In "?android:attr/x", the name
   * cannot end at "attr" before the slash.
   */
  static final Pattern ATTR_REF = Pattern.compile("\\?android:([A-Za-z0-9_]+)\\b(?!/)");
  /**
   * Catches attributes set in markup, such as android:foo="…", and style items or attrs named
   * "android:foo".
   */
  static final Pattern ATTR_USE = Pattern.compile("(?:\\sandroid:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\")");

  static void frameworkExt(String[] args) throws Exception {
    File out = new File(args[1]);
    String apk = args[2];
    File all = new File(args[3]);
    Set<String> known = new HashSet<>();
    // Needs aapt on the PATH, with stderr merged into stdout. All output is read before waitFor,
    // so the child cannot block on a full pipe.
    Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
    // Each spec line names one resource the framework APK already defines, recorded as
    // "type/name".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
    for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
      Matcher m = spec.matcher(line);
      if (m.find()) known.add(m.group(1) + "/" + m.group(2));
    }
    p.waitFor();
    Set<String> wanted = new HashSet<>();
    // Arguments from index 4 on are res dirs, and missing ones are ignored.
    for (int i = 4; i < args.length; i++) {
      File res = new File(args[i]);
      if (!res.isDirectory()) continue;
      for (File f : xmlFiles(res)) {
        String s = read(f);
        Matcher m = REF.matcher(s);
        while (m.find()) wanted.add(m.group(1) + "/" + m.group(2));
        m = ATTR_REF.matcher(s);
        while (m.find()) wanted.add("attr/" + m.group(1));
        m = ATTR_USE.matcher(s);
        while (m.find()) wanted.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2)));
      }
    }
    // Leaves only names the framework APK lacks.
    wanted.removeAll(known);
    // A TreeMap keeps the generated files in a stable, sorted order.
    Map<String, Integer> ids = new TreeMap<>();
    // The null parent means android classes can only come from the given jar, not from the tool's
    // own class path.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {all.toURI().toURL()}, null)) {
      for (String w : wanted) {
        String type = w.substring(0, w.indexOf('/'));
        String name = w.substring(w.indexOf('/') + 1);
        try {
          // The class is loaded without running its initializer. A dotted name maps to a field
          // with underscores, e.g. style/Theme.Material to Theme_Material.
          Class<?> c = Class.forName("android.R$" + type, false, cl);
          ids.put(w, c.getField(name.replace('.', '_')).getInt(null));
        } catch (ReflectiveOperationException e) {
          // not a framework resource at all: aapt reports it where it is used
        }
      }
    }
    File res = new File(out, "framework-ext/res/values");
    res.mkdirs();
    StringBuilder values = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    for (var e : ids.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      String name = e.getKey().substring(e.getKey().indexOf('/') + 1);
      // Each missing resource gets a placeholder definition of its own type, and unlisted types
      // become bare items.
      values.append(switch (type) {
        case "attr" -> "  <attr name=\"" + name + "\"/>\n";
        case "color" -> "  <color name=\"" + name + "\">#ff000000</color>\n";
        case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
        case "string" -> "  <string name=\"" + name + "\"></string>\n";
        case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
        case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
        case "style" -> "  <style name=\"" + name + "\"/>\n";
        case "drawable" -> "  <drawable name=\"" + name + "\">#00000000</drawable>\n";
        default -> "  <item type=\"" + type + "\" name=\"" + name + "\"/>\n";
      });
      // Pins each name to the real id from android.R, padded to eight hex digits, so 0x1010000
      // prints as 0x01010000.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
    }
    write(new File(res, "values.xml"), values.append("</resources>\n").toString());
    write(new File(res, "public.xml"), pub.append("</resources>\n").toString());
    // The package is android, so these resources answer to the android: prefix.
    write(new File(out, "framework-ext/AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
  }

  // ---------------------------------------------------------------- rjava

  static void rjava(String[] args) throws Exception {
    Map<String, String> values = new HashMap<>(); // "type name" -> value text
    Map<String, String> kinds = new HashMap<>(); // "type name" -> int / int[]
    // Lines are split into at most four parts, so "int[] styleable Foo { 0x7f010001, 0x7f010002 }"
    // keeps the whole braced array as the value.
    for (String line : Files.readAllLines(Path.of(args[1]))) {
      String[] t = line.split(" ", 4);
      if (t.length < 4) continue;
      values.put(t[1] + " " + t[2], t[3]);
      kinds.put(t[1] + " " + t[2], t[0]);
    }
    Set<String> skip = new HashSet<>();
    File skipFile = new File(args[5]);
    if (skipFile.exists()) {
      for (String l : Files.readAllLines(skipFile.toPath())) {
        // Text after # is dropped and blank lines are ignored. Without the file, no package is
        // skipped.
        l = l.replaceFirst("#.*", "").trim();
        if (!l.isEmpty()) skip.add(l);
      }
    }
    String appPkg = args[4];
    Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>(); // pkg -> type -> names
    File[] aars = new File(args[2]).listFiles(File::isDirectory);
    Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
    for (File aar : aars == null ? new File[0] : aars) {
      File rtxt = new File(aar, "R.txt");
      File man = new File(aar, "AndroidManifest.xml");
      if (!rtxt.exists() || !man.exists()) continue;
      Matcher m = pkgAttr.matcher(read(man));
      // The first package="…" in the manifest is taken, and an AAR without one is ignored.
      if (!m.find()) continue;
      String pkg = m.group(1);
      // AARs sharing a package merge into one name set through computeIfAbsent.
      if (pkg.equals(appPkg) || skip.contains(pkg)) continue;
      var types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt.toPath())) {
        String[] t = line.split(" ", 4);
        // Only the type and name are needed here, so three fields suffice.
        if (t.length < 3) continue;
        types.computeIfAbsent(t[1], k -> new java.util.TreeSet<>()).add(t[2]);
      }
    }
    File gen = new File(args[3]);
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("/* Written by tools/ResCompat.java from the library's R.txt and the app's R.txt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        StringBuilder body = new StringBuilder();
        for (String name : t.getValue()) {
          String key = t.getKey() + " " + name;
          String v = values.get(key);
          // Names missing from the app's R.txt are left out, because there is no value to give
          // them.
          if (v == null) continue;
          String kind = kinds.get(key);
          if (kind.equals("int[]")) {
            body.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
          } else {
            body.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
          }
        }
        // A type with no resolved names produces no nested class.
        if (body.length() == 0) continue;
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
            .append("() {}\n").append(body).append("  }\n");
      }
      sb.append("}\n");
      // The package's dots become directories under the gen dir.
      File f = new File(gen, e.getKey().replace('.', '/') + "/R.java");
      f.getParentFile().mkdirs();
      write(f, sb.toString());
    }
  }

  // ---------------------------------------------------------------- helpers

  static List<File> xmlFiles(File res) throws IOException {
    // Walks the tree recursively, so XML files in any subdirectory are included.
    try (Stream<Path> s = Files.walk(res.toPath())) {
      return s.filter(x -> x.toString().endsWith(".xml")).map(Path::toFile).toList();
    }
  }

  /**
   * Always decodes as UTF-8, whatever the XML declaration says.
   */
  static String read(File f) throws IOException {
    return Files.readString(f.toPath(), StandardCharsets.UTF_8);
  }

  /**
   * Replaces any existing file, encoded as UTF-8.
   */
  static void write(File f, String s) throws IOException {
    Files.writeString(f.toPath(), s, StandardCharsets.UTF_8);
  }
}
