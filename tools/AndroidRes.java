import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource + R step for a Maven-only build (exec-maven-plugin, generate-sources, `java AndroidRes.java`).
 * No Android SDK: Debian's aapt (v1) linking against /usr/share/android-framework-res/framework-res.apk (API 29).
 *
 * 1. Every AAR in target/android/aars.txt (dependency:build-classpath, includeTypes=aar): classes.jar and
 *    libs/*.jar are unzipped into target/classes (kotlinc, javac and surefire all see the output directory);
 *    res/ is copied to target/android/res/NAME, rewritten for aapt v1 (sanitize(): aapt2-only syntax, attrs and
 *    resources newer than API 29, res/navigation -> res/xml + alias). src/main/res goes the same way (res/_app),
 *    and so do src/main/android-libs/NAME/{AndroidManifest.xml,R.txt,res} (stand-ins for missing AARs).
 * 2. Hand-written src/main/java/**&#47;R$type.java give the ids to keep: target/android/pins/values/public.xml.
 * 3. aapt links app + libraries (app first, first match wins) into target/android/resources.ap_ and R.txt.
 * 4. Nested R.java (non-final fields) for the app (all symbols), for every AAR package (its own R.txt symbols)
 *    and for every other package with hand-written R$type.java -> target/generated-sources/r.
 * 5. src/main/java/**.java -> target/generated-sources/java for javac, hand-written R$type.java left out and
 *    `R$id.x` references rewritten to `R.id.x` (see copyJavaSources()); src/main/java/**.kt ->
 *    target/generated-sources/kotlin for kotlinc. Files and folders named in build/left-out.txt are not copied.
 * 6. target/classes/com/android/tools/test_config.properties points Robolectric at the manifest and the .ap_.
 *
 * Args: basedir targetDir appPackage
 */
public class AndroidRes {
  static final int FRAMEWORK_API = 29;
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  static Path base, target, android, classes;
  static String appPkg;
  static Set<String> framework = new HashSet<>(); // "attr/name", "color/name", ...
  static Map<String, String> macros = new HashMap<>();
  static int droppedDirs;

  public static void main(String[] a) throws Exception {
    long t0 = System.currentTimeMillis();
    base = Paths.get(a[0]).toAbsolutePath();
    target = Paths.get(a[1]).toAbsolutePath();
    appPkg = a[2];
    android = target.resolve("android");
    classes = target.resolve("classes");
    Files.createDirectories(classes);
    loadFramework();

    // ---- 1. AARs (from the Maven class path) and local libraries (src/main/android-libs/NAME/{AndroidManifest.xml,R.txt,res})
    List<Lib> libs = new ArrayList<>();
    String list = Files.readString(android.resolve("aars.txt")).trim();
    Path last = android.resolve("aars.unpacked.txt"); // dependency set changed: drop stale library classes
    if (!Files.exists(last) || !Files.readString(last).equals(list)) { deleteTree(classes); deleteTree(android.resolve("aar")); }
    Files.createDirectories(classes);
    for (String p : list.isEmpty() ? new String[0] : list.split(Pattern.quote(File.pathSeparator))) libs.add(unpackAar(Paths.get(p)));
    Path localLibs = base.resolve("src/main/android-libs");
    if (Files.isDirectory(localLibs))
      try (Stream<Path> s = Files.list(localLibs)) {
        for (Path d : s.sorted().collect(Collectors.toList())) libs.add(new Lib(d.getFileName().toString(), d, readPackage(d.resolve("AndroidManifest.xml"))));
      }
    // macros must be known before any file is rewritten: collect them first, then sanitize
    for (Lib l : libs) collectMacros(l.res());
    Path appRes = base.resolve("src/main/res");
    collectMacros(appRes);
    sanitizeTree(appRes, android.resolve("res/_app"));
    for (Lib l : libs) sanitizeTree(l.res(), android.resolve("res/" + l.name));

    Files.writeString(last, list);

    // ---- 2. pins from hand-written R$type.java
    Path pins = android.resolve("pins/values");
    Files.createDirectories(pins);
    List<Path> resDirs = new ArrayList<>();
    for (String n : concat("_app", libs.stream().map(l -> l.name))) resDirs.add(android.resolve("res/" + n));
    writePins(pins, styleNames(resDirs), allIds(resDirs), existing(resDirs));

    // ---- 3. aapt
    Path rtxtDir = android.resolve("rtxt");
    Files.createDirectories(rtxtDir);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
        "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", rtxtDir.toString(),
        "-m", "-J", android.resolve("aapt-r-java").toString()));
    cmd.addAll(List.of("-S", android.resolve("pins").toString()));
    for (String n : concat("_app", libs.stream().map(l -> l.name))) {
      Path r = android.resolve("res/" + n);
      if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    Files.createDirectories(android.resolve("aapt-r-java").resolve(appPkg.replace('.', '/')));
    Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd));
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (pr.waitFor() != 0) { System.err.println(out); throw new RuntimeException("aapt failed, command in " + android.resolve("aapt-command.txt")); }
    if (!out.isBlank()) System.out.println(out.lines().filter(s -> !s.contains("warning")).limit(20).collect(Collectors.joining("\n")));

    // ---- 4. R.java for the app and each library package
    Map<String, String> all = readRtxt(rtxtDir.resolve("R.txt")); // "type name" -> full R.txt line
    Path gen = target.resolve("generated-sources/r");
    writeR(gen, appPkg, all.values());
    // library R: only that library's symbols (from its R.txt), values from the merged table. Styleables are
    // rebuilt from the library's own attr list, so framework attrs that aapt v1 had to drop (android:lStar,
    // API 31) keep their index: their value is never present, which is what API 29 resources mean.
    Map<String, List<String>> byPkg = new TreeMap<>();
    for (Lib l : libs) {
      Path rt = l.dir.resolve("R.txt");
      if (l.pkg == null || l.pkg.equals(appPkg) || !Files.exists(rt)) continue;
      byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).addAll(Files.readAllLines(rt));
    }
    int missing = 0;
    for (Map.Entry<String, List<String>> e : byPkg.entrySet()) {
      List<String> lines = new ArrayList<>();
      Map<String, long[]> arrays = new LinkedHashMap<>();
      Map<String, String> indexOf = new LinkedHashMap<>(); // Styleable_attr -> index
      for (String l : e.getValue()) {
        String[] p = l.split(" ", 4);
        if (p.length < 4) continue;
        if (p[1].equals("styleable")) {
          if (p[0].equals("int[]")) arrays.put(p[2], parseArray(p[3]));
          else indexOf.put(p[2], p[3]);
          continue;
        }
        String line = all.get(p[1] + " " + p[2]);
        if (line == null) { missing++; line = "int " + p[1] + " " + p[2] + " 0"; } // e.g. a color only in values-v31
        lines.add(line);
      }
      for (Map.Entry<String, long[]> arrE : arrays.entrySet()) {
        String sName = arrE.getKey();
        long[] orig = arrE.getValue();
        String[] names = new String[orig.length];
        for (Map.Entry<String, String> ix : indexOf.entrySet())
          if (ix.getKey().startsWith(sName + "_")) {
            int i = Integer.parseInt(ix.getValue().trim());
            if (i < names.length && names[i] == null) names[i] = ix.getKey().substring(sName.length() + 1);
          }
        Long[][] pairs = new Long[orig.length][];
        for (int i = 0; i < orig.length; i++) {
          long id;
          if (names[i] == null || names[i].startsWith("android_")) id = orig[i]; // framework ids are fixed
          else {
            String al = all.get("attr " + names[i]);
            id = al == null ? 0x7fffffffL : num(al.split(" ")[3]); // attr gone from the merged set: never found
            if (al == null) missing++;
          }
          pairs[i] = new Long[] {id, (long) i};
        }
        Arrays.sort(pairs, Comparator.comparing((Long[] x) -> x[0]));
        StringBuilder arr = new StringBuilder("{ ");
        for (int i = 0; i < pairs.length; i++) arr.append(i == 0 ? "" : ", ").append(String.format("0x%x", pairs[i][0]));
        lines.add("int[] styleable " + sName + " " + arr + " }");
        for (int i = 0; i < pairs.length; i++) {
          String n = names[pairs[i][1].intValue()];
          if (n != null) lines.add("int styleable " + sName + "_" + n + " " + i);
        }
      }
      if (!lines.isEmpty()) writeR(gen, e.getKey(), lines);
    }

    // packages that are neither the app nor an AAR but have hand-written R$type.java files (merged library
    // modules, e.g. PKG.widget.R$attr): an R with exactly the hand-written names, values from the merged table
    Path javaSrc = base.resolve("src/main/java");
    Map<String, List<Path>> handByPkg = new TreeMap<>();
    try (Stream<Path> st = Files.isDirectory(javaSrc) ? Files.walk(javaSrc) : Stream.empty()) {
      st.filter(f -> f.getFileName().toString().matches("R\\$(" + RTYPES + ")\\.java"))
        .forEach(f -> handByPkg.computeIfAbsent(javaSrc.relativize(f.getParent()).toString().replace(File.separatorChar, '.'), k -> new ArrayList<>()).add(f));
    }
    for (Map.Entry<String, List<Path>> e : handByPkg.entrySet()) {
      if (e.getKey().equals(appPkg) || byPkg.containsKey(e.getKey())) continue;
      List<String> lines = new ArrayList<>();
      for (Path f : e.getValue()) {
        String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
        Matcher m = Pattern.compile("static\\s+(?:final\\s+)?int\\s*(\\[\\s*\\])?\\s+([A-Za-z_][A-Za-z0-9_]*)")
            .matcher(Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", ""));
        while (m.find()) {
          String line = all.get(type + " " + m.group(2));
          if (line == null) throw new RuntimeException(f + ": " + type + "/" + m.group(2) + " is not a compiled resource");
          lines.add(line);
        }
      }
      writeR(gen, e.getKey(), lines);
    }

    // pins must have been honoured
    for (String l : Files.readAllLines(android.resolve("pins/values/public.xml"))) {
      Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([^\"]+)\" id=\"(0x[0-9a-f]+)\"").matcher(l);
      if (!m.find() || m.group(2).equals("aapt1_type_pin")) continue;
      String line = all.get(m.group(1) + " " + m.group(2).replace('.', '_'));
      if (line == null || num(line.split(" ")[3]) != num(m.group(3))) throw new RuntimeException("pinned id not honoured: " + l.trim() + " -> " + line);
    }
    loadLeftOut();
    int rewritten = copyJavaSources(base.resolve("src/main/java"), target.resolve("generated-sources/java"));
    copyKotlinSources(base.resolve("src/main/java"), target.resolve("generated-sources/kotlin"));

    // ---- 5. Robolectric test config
    Path cfg = classes.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    p.setProperty("android_merged_resources", android.resolve("res/_app").toString());
    p.setProperty("android_merged_assets", assets.toString());
    p.setProperty("android_resource_apk", android.resolve("resources.ap_").toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidRes.java"); }
    System.out.printf("AndroidRes: %d libraries, %d resource dirs newer than API %d dropped, %d symbols, %d library symbols without resource (0 / never-found attr), %d Java files with R$ references rewritten, %d ms%n",
        libs.size(), droppedDirs, FRAMEWORK_API, all.size(), missing, rewritten, System.currentTimeMillis() - t0);
  }

  static class Lib {
    final String name; final Path dir; final String pkg; final boolean aar;
    Lib(String name, Path dir, String pkg) { this(name, dir, pkg, false); }
    Lib(String name, Path dir, String pkg, boolean aar) { this.name = name; this.dir = dir; this.pkg = pkg; this.aar = aar; }
    Path res() { return dir.resolve("res"); }
  }

  // ------------------------------------------------------------------ AAR unpacking
  static Lib unpackAar(Path aar) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = android.resolve("aar/" + name);
    Path stamp = dir.resolve(".unpacked");
    if (!Files.exists(stamp) || !Files.exists(classes.resolve(".aar-" + name))) {
      deleteTree(dir);
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unzipClasses(in, classes); }
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path o = dir.resolve(n);
            Files.createDirectories(o.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      Files.writeString(stamp, aar.toString());
      Files.writeString(classes.resolve(".aar-" + name), aar.toString());
    }
    return new Lib(name, dir, readPackage(dir.resolve("AndroidManifest.xml")), true);
  }

  static void unzipClasses(InputStream jar, Path dest) throws IOException {
    ZipInputStream z = new ZipInputStream(jar);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      Path o = dest.resolve(n).normalize();
      if (!o.startsWith(dest)) continue;
      Files.createDirectories(o.getParent());
      Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String readPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ------------------------------------------------------------------ resource rewriting for aapt v1
  static void loadFramework() throws Exception {
    Path cache = android.resolve("framework-symbols.txt");
    if (!Files.exists(cache)) {
      Files.createDirectories(android);
      Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      Matcher m = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+/[A-Za-z0-9_.]+):").matcher("");
      StringBuilder sb = new StringBuilder();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        for (String l; (l = r.readLine()) != null; ) if (m.reset(l).find()) sb.append(m.group(1)).append('\n');
      }
      if (p.waitFor() != 0 || sb.length() == 0) throw new RuntimeException("cannot read " + FRAMEWORK + " (apt-get install aapt android-framework-res)");
      Files.writeString(cache, sb);
    }
    framework.addAll(Files.readAllLines(cache));
  }

  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
  static boolean tooNew(String dirName) {
    Matcher m = VERSION_QUALIFIER.matcher(dirName);
    return m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API;
  }

  static void collectMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    Pattern mp = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = mp.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /**
   * Copies a res/ tree, rewritten for aapt v1. aapt v1 has no "navigation" directory type: a graph
   * res/navigation/NAME.xml becomes res/xml/nav__NAME.xml plus a values alias
   * <item type="navigation" name="NAME">@xml/nav__NAME</item>, so R.navigation.NAME still exists
   * (and can be pinned) and Resources.getXml(R.navigation.NAME) follows the reference.
   */
  static void sanitizeTree(Path res, Path out) throws IOException {
    deleteTree(out);
    if (!Files.isDirectory(res)) return;
    Set<String> navs = new TreeSet<>();
    try (Stream<Path> dirs = Files.list(res)) {
      for (Path d : dirs.sorted().collect(Collectors.toList())) {
        String dn = d.getFileName().toString();
        if (!Files.isDirectory(d)) continue;
        if (tooNew(dn)) { droppedDirs++; continue; } // drop -v30+ configs: framework-res is API 29
        boolean nav = dn.equals("navigation") || dn.startsWith("navigation-");
        try (Stream<Path> files = Files.list(d)) {
          for (Path f : files.collect(Collectors.toList())) {
            String fn = f.getFileName().toString();
            if (nav) navs.add(fn.replaceAll("\\.xml$", ""));
            Path o = nav ? out.resolve("xml" + dn.substring("navigation".length())).resolve("nav__" + fn) : out.resolve(dn).resolve(fn);
            Files.createDirectories(o.getParent());
            if (f.toString().endsWith(".xml")) Files.writeString(o, sanitize(Files.readString(f), dn.startsWith("values")));
            else Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    if (!navs.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : navs) sb.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/nav__").append(n).append("</item>\n");
      Files.createDirectories(out.resolve("values"));
      Files.writeString(out.resolve("values/navigation-aliases.xml"), sb + "</resources>\n");
    }
  }

  static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern ANDROID_ATTR_XML = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  /** Rewrites one XML file so that aapt v1 with an API 29 framework accepts it. */
  static String sanitize(String x, boolean values) {
    // @macro/name -> its value (aapt2-only feature)
    for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
      m.appendTail(sb);
      x = sb.toString();
    }
    if (values) {
      x = x.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "");
      x = x.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>"); // aapt2 shorthand
      x = x.replaceAll("<dimen name=(\"[^\"]+\")>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
      x = x.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
      x = x.replaceAll("(?s)<staging-public-group\\b.*?</staging-public-group>", "");
      x = dedupeStyleableAttrs(x);
      // <attr name="android:x" .../> re-uses a framework attr: drop it if API 29 lacks it, else drop any format=
      x = replaceAll(x, Pattern.compile("<attr\\b[^>]*?\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*?/>"),
          m -> framework.contains("attr/" + m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
      x = replaceAll(x, Pattern.compile("(?s)<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>"), m -> framework.contains("attr/" + m.group(1)) ? m.group() : "");
      // value pointing at a framework resource newer than API 29: drop the whole element
      x = replaceAll(x, Pattern.compile("(?s)<(item|color|dimen|string|integer|bool|drawable)\\b[^>]*>([^<]*)</\\1>"), m -> badAndroidRef(m.group(2)) ? "" : m.group());
    } else {
      // attributes of layouts, drawables, color lists that the API 29 framework doesn't know
      x = replaceAll(x, ANDROID_ATTR_XML, m -> framework.contains("attr/" + m.group(1)) ? m.group() : "");
    }
    return x;
  }

  static boolean badAndroidRef(String v) {
    Matcher m = ANDROID_REF.matcher(v);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!framework.contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }

  static String dedupeStyleableAttrs(String x) {
    return replaceAll(x, Pattern.compile("(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>"), m -> {
      Set<String> seen = new HashSet<>();
      return replaceAll(m.group(), Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)"),
          a -> seen.add(a.group(1)) ? a.group() : "");
    });
  }

  interface Fn { String apply(Matcher m); }
  static String replaceAll(String s, Pattern p, Fn f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  // ------------------------------------------------------------------ pins from hand-written R$type.java
  /** R field name (dots turned into '_') -> real style name, e.g. Theme_Sample -> Theme.Sample */
  static Map<String, String> styleNames(List<Path> resDirs) throws IOException {
    Map<String, String> m = new HashMap<>();
    Pattern sp = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
    for (Path r : resDirs) {
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher mm = sp.matcher(Files.readString(f));
          while (mm.find()) m.put(mm.group(1).replace('.', '_'), mm.group(1));
        }
      }
    }
    return m;
  }

  /** Every id named in any XML (aapt v1 rejects a reference to an id that is only declared further down). */
  static Set<String> allIds(List<Path> resDirs) throws IOException {
    Set<String> ids = new TreeSet<>();
    Pattern ip = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    for (Path r : resDirs) {
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = ip.matcher(Files.readString(f));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    return ids;
  }

  /** "type/name" of every resource that the res dirs define: only those are pinned (R$*.java name many more). */
  static Set<String> existing(List<Path> resDirs) throws IOException {
    Set<String> have = new HashSet<>();
    Pattern vp = Pattern.compile("<(\\w+)\\b[^>]*?\\bname=\"([^\"]+)\"");
    Pattern tp = Pattern.compile("\\btype=\"(\\w+)\"");
    for (Path r : resDirs) {
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String dir = f.getParent().getFileName().toString().split("-")[0];
          if (!dir.equals("values")) { have.add(dir + "/" + f.getFileName().toString().replaceAll("\\..*$", "")); continue; }
          Matcher m = vp.matcher(Files.readString(f));
          while (m.find()) {
            String tag = m.group(1);
            Matcher t = tp.matcher(m.group());
            String type = tag.equals("item") && t.find() ? t.group(1) : tag.equals("declare-styleable") ? "styleable"
                : tag.endsWith("-array") ? "array" : tag;
            have.add(type + "/" + m.group(2));
          }
        }
      }
    }
    return have;
  }

  static void writePins(Path values, Map<String, String> styles, Set<String> allIds, Set<String> have) throws IOException {
    Map<String, Long> pins = new TreeMap<>(); // "type/name" -> id
    Path src = base.resolve("src/main/java");
    List<Path> files;
    try (Stream<Path> s = Files.exists(src) ? Files.walk(src) : Stream.empty()) {
      files = s.filter(f -> f.getFileName().toString().matches("R\\$[a-z]+\\.java")).sorted().collect(Collectors.toList());
    }
    Pattern intField = Pattern.compile("\\b([A-Za-z_][A-Za-z0-9_]*)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    Pattern arrField = Pattern.compile("int\\s*\\[\\]\\s*([A-Za-z_][A-Za-z0-9_]*)\\s*=\\s*(?:new\\s+int\\s*\\[\\]\\s*)?\\{([^}]*)\\}");
    for (Path f : files) {
      String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
      String text = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
      if (type.equals("styleable")) {
        Map<String, long[]> arrays = new HashMap<>();
        Matcher am = arrField.matcher(text);
        while (am.find()) arrays.put(am.group(1), Arrays.stream(am.group(2).split(",")).map(String::trim).filter(v -> !v.isEmpty()).mapToLong(AndroidRes::num).toArray());
        Matcher im = intField.matcher(text);
        while (im.find()) {
          String field = im.group(1);
          for (Map.Entry<String, long[]> e : arrays.entrySet()) {
            if (!field.startsWith(e.getKey() + "_")) continue;
            String attr = field.substring(e.getKey().length() + 1);
            int idx = (int) num(im.group(2));
            if (attr.startsWith("android_") || idx >= e.getValue().length) continue;
            long id = e.getValue()[idx];
            if ((id >>> 24) == 0x7f && have.contains("attr/" + attr)) put(pins, "attr/" + attr, id, f);
          }
        }
        continue;
      }
      Matcher m = intField.matcher(text);
      while (m.find()) {
        String name = m.group(1);
        if (type.equals("style")) {
          name = styles.get(name);
          if (name == null) continue; // no such style written: not pinned
        }
        if (!type.equals("id") && !have.contains(type + "/" + name)) continue;
        put(pins, type + "/" + name, num(m.group(2)), f);
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    if (!pins.isEmpty()) {
      // aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr or empty. The pinned ids come
      // from aapt2 (attr = 0x04), so give every other known type an explicit free slot >= 0x02 through a
      // dummy resource and leave 0x01 empty.
      Map<String, Integer> typeIds = new TreeMap<>();
      for (Map.Entry<String, Long> e : pins.entrySet()) {
        String t = e.getKey().split("/")[0];
        int tid = (int) ((e.getValue() >> 16) & 0xff);
        Integer old = typeIds.put(t, tid);
        if (old != null && old != tid) throw new RuntimeException("type " + t + " pinned with two type ids: " + old + ", " + tid);
      }
      int next = 2;
      for (String t : KNOWN_TYPES) {
        if (typeIds.containsKey(t)) continue;
        while (typeIds.containsValue(next)) next++;
        typeIds.put(t, next);
        ids.append("  ").append(dummy(t)).append("\n");
        pub.append(String.format("  <public type=\"%s\" name=\"aapt1_type_pin\" id=\"0x7f%02x0000\"/>%n", t, next));
      }
      if (typeIds.containsValue(1)) throw new RuntimeException("a pinned type uses type id 0x01: aapt v1 needs attr there");
    }
    for (Map.Entry<String, Long> e : pins.entrySet()) {
      String[] tn = e.getKey().split("/");
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
      if (tn[0].equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", tn[1]));
    }
    Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
    for (String id : allIds) if (!pins.containsKey("id/" + id)) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", id));
    Files.writeString(values.resolve("ids.xml"), ids + "</resources>\n");
  }

  static final List<String> KNOWN_TYPES = List.of("anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable",
      "font", "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw",
      "string", "style", "transition", "xml");

  static String dummy(String t) {
    switch (t) {
      case "attr": return "<attr name=\"aapt1_type_pin\" format=\"boolean\"/>";
      case "bool": return "<bool name=\"aapt1_type_pin\">false</bool>";
      case "color": return "<color name=\"aapt1_type_pin\">#00000000</color>";
      case "dimen": return "<dimen name=\"aapt1_type_pin\">0dp</dimen>";
      case "integer": return "<integer name=\"aapt1_type_pin\">0</integer>";
      case "fraction": return "<fraction name=\"aapt1_type_pin\">0%</fraction>";
      case "string": return "<string name=\"aapt1_type_pin\">aapt1_type_pin</string>";
      case "plurals": return "<plurals name=\"aapt1_type_pin\"><item quantity=\"other\">x</item></plurals>";
      case "array": return "<array name=\"aapt1_type_pin\"/>";
      case "style": return "<style name=\"aapt1_type_pin\"/>";
      case "id": return "<item type=\"id\" name=\"aapt1_type_pin\"/>";
      default: return "<item type=\"" + t + "\" name=\"aapt1_type_pin\">@null</item>"; // file-based types
    }
  }

  static void put(Map<String, Long> pins, String key, long id, Path f) {
    Long old = pins.put(key, id);
    if (old != null && old != id) throw new RuntimeException(key + " pinned twice with different ids (" + f + ")");
  }

  static long[] parseArray(String s) {
    String b = s.replaceAll("[{}]", "").trim();
    return b.isEmpty() ? new long[0] : Arrays.stream(b.split(",")).map(String::trim).mapToLong(AndroidRes::num).toArray();
  }

  static long num(String s) { s = s.trim(); return s.startsWith("0x") || s.startsWith("0X") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s); }

  // ------------------------------------------------------------------ R.txt -> R.java
  static Map<String, String> readRtxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    if (!Files.exists(f)) return m;
    for (String l : Files.readAllLines(f)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], l);
    }
    return m;
  }

  static void writeR(Path gen, String pkg, Collection<String> lines) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String l : lines) {
      String[] p = l.split(" ", 4); // int|int[] type name value
      StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
      if (p[0].equals("int[]")) sb.append("    public static int[] ").append(p[2]).append(" = new int[] ").append(p[3]).append(";\n");
      else sb.append("    public static int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
    }
    StringBuilder r = new StringBuilder("/* generated by tools/AndroidRes.java from aapt's R.txt; do not edit */\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, StringBuilder> e : types.entrySet())
      r.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
    r.append("}\n");
    Path o = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(o.getParent());
    writeIfChanged(o, r.toString());
  }

  // ------------------------------------------------------------------ Java sources for javac
  static final String RTYPES = "anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml";
  static final Pattern STRING_LIT = Pattern.compile("\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'");

  /**
   * Copies src/main/java/**.java to target/generated-sources/java for javac, leaving out hand-written
   * R$type.java (their values are pinned by public.xml, so the generated nested R classes are identical)
   * and rewriting top-level style references (import p.R$id; R$id.x; p.R$id.x) to p.R.id.x. javac cannot
   * mix a top-level class R$id with class files (Kotlin output, AAR classes) that name R$id as nested in R.
   * Lines are kept 1:1, so javac's line numbers match the original files.
   */
  static final List<String> leftOut = new ArrayList<>(); // build/left-out.txt: paths relative to the project root

  static void loadLeftOut() throws IOException {
    Path f = base.resolve("build/left-out.txt");
    if (!Files.exists(f)) return;
    for (String l : Files.readAllLines(f)) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) leftOut.add(l.replaceAll("/+$", ""));
    }
  }

  static boolean isLeftOut(Path f) {
    String r = base.relativize(f.toAbsolutePath()).toString().replace(File.separatorChar, '/');
    for (String l : leftOut) if (r.equals(l) || r.startsWith(l + "/")) return true;
    return false;
  }

  /** src/main/java/**.kt, but for what build/left-out.txt names, -> target/generated-sources/kotlin for kotlinc */
  static void copyKotlinSources(Path src, Path out) throws IOException {
    Set<Path> written = new HashSet<>();
    Files.createDirectories(out);
    List<Path> files;
    try (Stream<Path> s = Files.isDirectory(src) ? Files.walk(src) : Stream.empty()) {
      files = s.filter(f -> f.toString().endsWith(".kt") && !isLeftOut(f)).collect(Collectors.toList());
    }
    for (Path f : files) {
      Path o = out.resolve(src.relativize(f));
      Files.createDirectories(o.getParent());
      written.add(o);
      writeIfChanged(o, Files.readString(f));
    }
    try (Stream<Path> st = Files.walk(out)) {
      for (Path f : st.filter(f -> Files.isRegularFile(f) && !written.contains(f)).collect(Collectors.toList())) Files.delete(f);
    }
  }

  static int copyJavaSources(Path src, Path out) throws IOException {
    if (!Files.isDirectory(src)) { deleteTree(out); return 0; }
    Files.createDirectories(out);
    Set<Path> written = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(f -> f.toString().endsWith(".java") && !isLeftOut(f)).collect(Collectors.toList()); }
    Pattern imp = Pattern.compile("^\\s*import\\s+([\\w.]+)\\.R\\$(" + RTYPES + ")\\s*;");
    Pattern qualified = Pattern.compile("\\b([a-z_][\\w]*(?:\\.[\\w]+)*)\\.R\\$(" + RTYPES + ")\\b");
    Pattern simple = Pattern.compile("(?<![\\w.$])R\\$(" + RTYPES + ")\\b");
    int rewritten = 0;
    for (Path f : files) {
      String name = f.getFileName().toString();
      if (name.matches("R\\$(" + RTYPES + ")\\.java")) continue;
      String text = Files.readString(f);
      Path o = out.resolve(src.relativize(f));
      Files.createDirectories(o.getParent());
      written.add(o);
      if (!text.contains("R$")) { writeIfChanged(o, text); continue; }
      Matcher pm = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(text);
      String pkg = pm.find() ? pm.group(1) : "";
      Map<String, String> imported = new HashMap<>();
      String[] lines = text.split("\n", -1);
      for (int i = 0; i < lines.length; i++) {
        Matcher m = imp.matcher(lines[i]);
        if (m.find()) { imported.put(m.group(2), m.group(1)); lines[i] = ""; }
      }
      for (int i = 0; i < lines.length; i++) {
        String line = lines[i];
        if (!line.contains("R$")) continue;
        StringBuilder sb = new StringBuilder();
        Matcher sm = STRING_LIT.matcher(line);
        int last = 0;
        while (sm.find()) { sb.append(rewriteRefs(line.substring(last, sm.start()), qualified, simple, imported, pkg)).append(sm.group()); last = sm.end(); }
        sb.append(rewriteRefs(line.substring(last), qualified, simple, imported, pkg));
        lines[i] = sb.toString();
      }
      writeIfChanged(o, String.join("\n", lines));
      rewritten++;
    }
    try (Stream<Path> st = Files.walk(out)) { // sources deleted since the last build
      for (Path f : st.filter(f -> Files.isRegularFile(f) && !written.contains(f)).collect(Collectors.toList())) Files.delete(f);
    }
    return rewritten;
  }

  /** keeps the file time when nothing changed, so maven-compiler-plugin can skip an unchanged module */
  static void writeIfChanged(Path o, String text) throws IOException {
    if (Files.exists(o) && Files.readString(o).equals(text)) return;
    Files.writeString(o, text);
  }

  static String rewriteRefs(String code, Pattern qualified, Pattern simple, Map<String, String> imported, String pkg) {
    code = qualified.matcher(code).replaceAll("$1.R.$2");
    return replaceAll(code, simple, m -> imported.getOrDefault(m.group(1), pkg) + ".R." + m.group(1));
  }

  static List<String> concat(String first, Stream<String> rest) {
    List<String> l = new ArrayList<>(List.of(first));
    rest.forEach(l::add);
    return l;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
