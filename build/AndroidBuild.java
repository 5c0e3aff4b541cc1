// The Android step of the Maven build (generate-sources), run as `java build/AndroidBuild.java <project> <android-all.jar>`.
// 1. Unpacks target/aars/{compile,runtime,test}/*.aar: classes.jar + libs/*.jar -> target/classes (test: target/test-classes).
// 2. Copies each library's res (and src/main/res) to target/android/res/<name>, rewritten for Debian's aapt 1.
// 3. Builds target/android/framework-ext.apk: android attrs/colors/... missing from the API 29 framework-res.apk,
//    with their real ids read from android-all by reflection.
// 4. Runs aapt: R.java (app + library packages) -> target/generated-sources/r, resources -> target/android/resources.ap_.
// 5. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every method here is static and shares the three path fields below, so main must assign them
 * before any helper that reads them runs; buildFrameworkExt, for one, writes under android.
 */
public class AndroidBuild {
    /**
     * The package is used three times: it is left out of --extra-packages, it locates the
     * generated R.java when the navigation class is added, and it is written as
     * android_custom_package for the tests.
     */
    static final String APP_PACKAGE = "com.drarelor.supdownloader";
    /**
     * This base framework APK is passed to aapt with -I, and its aapt resource dump decides which
     * android: resources need no extension entry.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * These are absolute once main resolves them: base comes from the first argument, target is
     * base/target and android is target/android.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path androidAll = Paths.get(args[1]);
        target = base.resolve("target");
        android = target.resolve("android");
        // Both output trees are deleted and rebuilt on every run, so copies, extracted aars and
        // R.java files from an earlier run cannot linger.
        deleteTree(android);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));

        // The key is the aar file name without ".aar". If an aar of the same name turns up in two
        // scopes, it reuses one output directory and one map entry.
        Map<String, Path> resDirs = new TreeMap<>(); // name -> rewritten res copy
        // Insertion order is kept and duplicates are dropped, because the set is later joined with
        // ':' into aapt's --extra-packages value.
        Set<String> extraPackages = new LinkedHashSet<>();
        for (String scope : List.of("compile", "runtime", "test")) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Test-scope aars unpack their jars into target/test-classes and every other scope
            // into target/classes; for example, a compile aar lands in target/classes.
            Path classesOut = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            // The list helper returns names in sorted order, so unpacking order is stable; a jar
            // unpacked later overwrites any class of the same path from an earlier one.
            for (Path aar : list(dir)) {
                if (!aar.toString().endsWith(".aar")) continue;
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = android.resolve("aar").resolve(name);
                unzip(aar, out);
                for (Path jar : jarsOf(out)) unzip(jar, classesOut);
                // Test aars only provide classes; their resources and R packages are ignored.
                if (scope.equals("test")) continue;
                Path res = out.resolve("res");
                // hasFiles skips res trees that hold only empty directories, so they never become
                // a -S entry.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    Path copy = android.resolve("res").resolve(name);
                    copyTree(res, copy);
                    resDirs.put(name, copy);
                }
                Path rtxt = out.resolve("R.txt");
                // Only libraries that ship a non-empty R.txt get an R class of their own. The
                // first package="..." in the manifest is taken, and a missing manifest makes
                // readString throw, which stops the build.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                    // The app's own package is never added, since it is already the package of the
                    // -M manifest.
                    if (m.find() && !m.group(1).equals(APP_PACKAGE)) extraPackages.add(m.group(1));
                }
            }
        }
        Path appRes = android.resolve("res/_app");
        Files.createDirectories(appRes);
        // The app's res is copied too, because the later rewrites edit files in place and must not
        // touch src/main/res.
        if (Files.isDirectory(base.resolve("src/main/res"))) copyTree(base.resolve("src/main/res"), appRes);
        // aapt 1 knows no res/navigation: nav graphs go in as xml resources, and R gets a navigation class
        // naming the same ids (NavInflater reads any xml resource).
        List<String> navGraphs = new ArrayList<>();
        Path navDir = appRes.resolve("navigation");
        if (Files.isDirectory(navDir)) {
            Files.createDirectories(appRes.resolve("xml"));
            try (var files = Files.list(navDir)) {
                for (Path f : files.toList()) {
                    // The graph name is the file name without .xml; for example, nav_main.xml
                    // becomes nav_main, which is later looked up in R.xml.
                    navGraphs.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                    Files.move(f, appRes.resolve("xml").resolve(f.getFileName()));
                }
            }
            // Files.delete needs an empty directory, and the loop above has moved every entry out
            // of it.
            Files.delete(navDir);
        }

        List<Path> all = new ArrayList<>();
        all.add(appRes);
        all.addAll(resDirs.values());
        Map<String, String> macros = new HashMap<>();
        // Every values file in every tree is rewritten first, so the macro map holds definitions
        // from all libraries before any text substitution runs. If two trees define the same
        // macro, the one processed later wins: the app comes first, then libraries in name order.
        for (Path r : all) rewriteValues(r, macros);
        // Chains such as one macro naming another are flattened here, before rewriteText copies
        // the values into the other XML files.
        resolveMacros(macros);
        for (Path r : all) rewriteText(r, macros);

        // This runs after the text rewrites, so the scan for android: names sees macro values
        // already expanded.
        List<String> ext = buildFrameworkExt(all, androidAll);

        // -S order: app first, then material, the others alphabetically, appcompat, core last (first -S wins).
        List<String> order = new ArrayList<>(List.of(appRes.toString()));
        // artifact drops the version, so rank works on bare artifact names. For example,
        // "material-1.4.0" ranks 0, "appcompat-resources-1.3.1" ranks 2 because it starts with
        // appcompat, "core-ktx-1.6.0" ranks 3 and any other name ranks 1. Equal ranks then sort by
        // full name.
        Comparator<String> rank = Comparator.comparingInt(n -> artifact(n).equals("material") ? 0
                : artifact(n).startsWith("appcompat") ? 2 : artifact(n).equals("core") || artifact(n).equals("core-ktx") ? 3 : 1);
        resDirs.keySet().stream().sorted(rank.thenComparing(Comparator.naturalOrder()))
                .forEach(n -> order.add(resDirs.get(n).toString()));

        // -f overwrites existing outputs, -m writes R.java into package directories under -J, and
        // --auto-add-overlay lets a later -S directory add resources the earlier ones lack instead
        // of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // ext is either empty or "-I framework-ext.apk", and it is added before the framework -I
        // as buildFrameworkExt requires.
        cmd.addAll(ext);
        cmd.addAll(List.of("-I", FRAMEWORK));
        for (String s : order) cmd.addAll(List.of("-S", s));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-J", target.resolve("generated-sources/r").toString(), "-F", android.resolve("resources.ap_").toString()));
        // aapt writes one extra R.java per listed package, all with the app's ids.
        if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        // The saved command is the arguments joined by spaces, without quoting.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        if (!navGraphs.isEmpty()) {
            Path rJava = target.resolve("generated-sources/r/" + APP_PACKAGE.replace('.', '/') + "/R.java");
            String r = Files.readString(rJava);
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String g : navGraphs) {
                // The search starts at "class xml {", so the id is taken from R.xml and not from a
                // field of the same name in another nested class. A graph that is missing from
                // R.xml stops the build.
                Matcher m = Pattern.compile("public static final int " + g + "=(0x[0-9a-f]+);").matcher(r.substring(r.indexOf("class xml {")));
                if (!m.find()) throw new IllegalStateException("no R.xml." + g);
                nav.append("        public static final int ").append(g).append("=").append(m.group(1)).append(";\n");
            }
            // The last '}' closes class R, so the navigation class is inserted as its last nested
            // member.
            int end = r.lastIndexOf('}');
            Files.writeString(rJava, r.substring(0, end) + nav.append("    }\n").append(r.substring(end)));
        }

        // The properties hold absolute paths: the source manifest, not a merged one, and the
        // resources.ap_ that aapt has just written.
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        System.out.println("AndroidBuild: " + resDirs.size() + " library res dirs, " + extraPackages.size() + " extra R packages");
    }

    /**
     * Only a trailing "-<digit>..." segment with no further hyphen is removed. So "core-ktx-1.6.0"
     * becomes "core-ktx", while "x-1.0.0-rc01" stays unchanged because its last segment starts
     * with a letter.
     */
    static String artifact(String name) { return name.replaceFirst("-\\d[^-]*$", ""); }

    // ---- aapt 1 rewrites ----------------------------------------------------------------------------------------

    static void rewriteValues(Path res, Map<String, String> macros) throws Exception {
        // Only directories whose names start with "values" are parsed, such as values, values-v21
        // or values-night.
        for (Path dir : list(res)) {
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : list(dir)) {
                if (!f.toString().endsWith(".xml")) continue;
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
                Element root = doc.getDocumentElement();
                boolean changed = false;
                // children returns a snapshot list, so removing a macro element from root inside
                // this loop does not disturb the iteration.
                for (Element e : children(root)) {
                    String tag = e.getTagName();
                    // An <id name="x"/> becomes <item type="id" name="x"/>, and its name and other
                    // attributes are kept.
                    if (tag.equals("id")) {
                        Element item = (Element) doc.renameNode(e, null, "item");
                        item.setAttribute("type", "id");
                        changed = true;
                    } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                        Element item = (Element) doc.renameNode(e, null, "item");
                        item.setAttribute("type", "dimen");
                        changed = true;
                    } else if (tag.equals("macro")) {
                        macros.put(e.getAttribute("name"), e.getTextContent().trim());
                        root.removeChild(e);
                        changed = true;
                    } else if (tag.equals("declare-styleable")) {
                        Set<String> seen = new HashSet<>();
                        for (Element a : children(e)) {
                            if (!a.getTagName().equals("attr")) continue;
                            String n = a.getAttribute("name");
                            if (!seen.add(n)) { e.removeChild(a); changed = true; }
                            else if (n.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
                        }
                    }
                }
                // Only files with at least one change are serialised back, so untouched files keep
                // their exact original text.
                if (changed) {
                    Transformer t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                    t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
                }
            }
        }
    }

    static void resolveMacros(Map<String, String> macros) {
        for (int i = 0; i < 10; i++)
            for (Map.Entry<String, String> e : macros.entrySet())
                if (e.getValue().startsWith("@macro/")) e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));
    }

    // @macro/m -> its value everywhere; "@id/ -> "@+id/ outside values (aapt 1 does not resolve forward @id refs).
    static void rewriteText(Path res, Map<String, String> macros) throws IOException {
        // Macro names are matched as word characters and dots after "@macro/".
        Pattern macro = Pattern.compile("@macro/([\\w.]+)");
        for (Path dir : list(res)) {
            boolean values = dir.getFileName().toString().startsWith("values");
            for (Path f : list(dir)) {
                if (!f.toString().endsWith(".xml")) continue;
                String s = Files.readString(f), t = s;
                // The value is XML-escaped and then quoted for the regex replacement, so '$' or
                // '\' in a macro body are inserted literally. An unknown macro is left as written.
                if (t.contains("@macro/"))
                    t = macro.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
                            xmlEscape(macros.getOrDefault(m.group(1), m.group()))));
                // Only "@id/ that starts a quoted value is changed, so text without the leading
                // quote stays as it is.
                if (!values) t = t.replace("\"@id/", "\"@+id/");
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    /**
     * '&' is replaced first so the entities added afterwards are not escaped twice; for example,
     * a&"b becomes a&amp;&quot;b. '>' and apostrophes are left unchanged.
     */
    static String xmlEscape(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

    // ---- framework-ext.apk ----------------------------------------------------------------------------------------

    static List<String> buildFrameworkExt(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        // Each dump line such as "resource 0x... android:attr/name:" adds "attr/name" to the set
        // of resources the base framework already has.
        Matcher dm = Pattern.compile("resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):")
                .matcher(capture(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (dm.find()) known.add(dm.group(1) + "/" + dm.group(2));

        Set<String> used = new TreeSet<>();
        // This matches android:name where it is not preceded by '@', '?', a word character or ':',
        // that is, attribute names and names like name="android:textColor". The @ and ? forms are
        // handled by the next two patterns.
        Pattern attr = Pattern.compile("(?<![@?\\w:])android:([A-Za-z_]\\w*)");
        Pattern themeRef = Pattern.compile("\\?android:(?:attr/)?([A-Za-z_]\\w*)");
        Pattern ref = Pattern.compile("@android:(\\w+)/([\\w.]+)");
        for (Path r : resDirs) {
            try (Stream<Path> files = Files.walk(r)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String s = Files.readString(f);
                    Matcher m = attr.matcher(s);
                    while (m.find()) used.add("attr/" + m.group(1));
                    m = themeRef.matcher(s);
                    while (m.find()) used.add("attr/" + m.group(1));
                    m = ref.matcher(s);
                    while (m.find()) used.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        // What is left are the android: resources that the files use but the base framework lacks,
        // in sorted order.
        used.removeAll(known);

        StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
        // With a null parent, only android-all's classes are visible, so android.R comes from that
        // jar and not from this build's classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String u : used) {
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                int id;
                try {
                    // Dots in resource names become underscores, as in R field names; for example,
                    // style Theme.Foo is looked up as android.R$style.Theme_Foo.
                    id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue; // not an SDK 35 resource either: aapt will report it
                }
                // Each known type gets a placeholder definition, and lStar alone declares a float
                // format. Any other type, such as array, is skipped and gets no public entry.
                String def = switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\"" + (name.equals("lStar") ? " format=\"float\"" : "") + "/>";
                    case "color", "drawable" -> "<" + type + " name=\"" + name + "\">#00000000</" + type + ">";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\"></string>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                    default -> null;
                };
                if (def == null) continue;
                defs.append("  ").append(def).append('\n');
                // The public line pins the id read from android-all, written as eight zero-padded
                // hex digits.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        // When nothing is missing, no APK is built and main adds no extra -I.
        if (defs.length() == 0) return List.of();
        Path dir = android.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + pub + "</resources>\n");
        Path apk = android.resolve("framework-ext.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return List.of("-I", apk.toString()); // must come before framework-res.apk
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    static final Pattern EXPECTED = Pattern.compile("ResTable_typeSpec entry count inconsistent|is beyond type entryCount");

    /**
     * Standard error is merged into standard output, which is read to the end before waitFor, so
     * the child cannot block on a full pipe. Lines matching EXPECTED are hidden, and a non-zero
     * exit throws with the command line.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; )
                if (!EXPECTED.matcher(line).find()) System.out.println(line);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static String capture(List<String> cmd) throws Exception {
        // Standard error is discarded, so the returned text is standard output only; a non-zero
        // exit throws.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        return out;
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        // Only element children are collected, so text and comment nodes are skipped. The list is
        // a copy that DOM changes made later do not affect.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing path gives an empty list instead of an exception; otherwise entries are sorted
        // for a stable order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static List<Path> jarsOf(Path aarDir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        for (Path p : list(aarDir.resolve("libs"))) if (p.toString().endsWith(".jar")) jars.add(p);
        return jars;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries, the jar manifest and any module-info.class, including
                // versioned ones, are not extracted.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path p = out.resolve(n).normalize();
                // An entry whose normalized path would land outside out, such as ../x, is skipped.
                if (!p.startsWith(out.normalize())) continue;
                Files.createDirectories(p.getParent());
                // Files.copy reads only the current entry from the ZipInputStream and replaces any
                // existing file.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // The root itself has an empty relative path and maps to `to`. Existing files are
                // overwritten, and files already in `to` that are not in `from` are kept.
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each path before its parent, so every directory is already empty
            // when it is deleted; a missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
