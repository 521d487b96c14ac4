// Build helper, run by exec-maven-plugin in generate-sources: `java -cp 'target/jetifier/*' tools/Prepare.java <target>
// <classes>` (target/jetifier: the jetifier processor with its libraries, which the build copies there).
// 1. Copies the sources (src/main/java and stubs/src) into target/generated-sources/app, less the files that
//    out-of-build.txt names (the README explains that list).
// 2. Jetifies each AAR of target/aar-support (built against the pre-AndroidX support library) into target/aar-files.
//    Unpacks each AAR of target/aar-files: classes.jar and libs/*.jar into <classes>, its res/ into target/aar-work,
//    rewritten into the form Debian's aapt v1 reads.
// `java -cp 'target/jetifier/*' tools/Prepare.java pin` instead rewrites src/main/res/values/public.xml: each resource
// that res/ defines, pinned to its id in the first commit's R.java (attr, anim and styleable can't be pinned with aapt v1).
// 3. Runs aapt over the app's res and the AARs' res against Debian's framework-res.apk: target/resources.ap_ for
//    Robolectric and R for the app and every library package in target/generated-sources/r.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)$");
    static final Pattern ATTR_DEF = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws Exception {
        if (args[0].equals("pin")) { pin(); return; }
        Path target = Paths.get(args[0]), classes = Paths.get(args[1]);
        copySources(target.resolve("generated-sources/app"));
        Path work = target.resolve("aar-work/res");
        List<String> packages = new ArrayList<>();
        Map<String, String> symbolsOf = new HashMap<>(); // library package -> its R.txt
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        Path marker = classes.resolve(".aars-unpacked");
        boolean unpack = !Files.exists(marker);
        List<String> unpacked = new ArrayList<>();
        List<Path> aars;
        jetify(target.resolve("aar-support"), target.resolve("aar-files"));
        try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = work.resolve(name).resolve("res");
            deleteTree(res);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (unpack && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        try (InputStream in = zip.getInputStream(e)) { unzip(in, classes, unpacked); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) packages.add(m.group(1));
                        ZipEntry symbols = zip.getEntry("R.txt");
                        if (m.find(0) && symbols != null) symbolsOf.merge(m.group(1), read(zip, symbols), String::concat);
                    } else if (n.startsWith("res/") && n.split("/").length == 3) {
                        String dir = n.split("/")[1];
                        Matcher v = VERSIONED.matcher(dir);
                        if (v.matches() && Integer.parseInt(v.group(1)) > 29) continue; // framework-res.apk is API 29
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            String xml = read(zip, e);
                            Matcher m = MACRO.matcher(xml);
                            while (m.find()) macros.put(m.group(1), m.group(2));
                            Matcher i = ID_REF.matcher(xml);
                            while (i.find()) ids.add(i.group(1));
                            Files.writeString(out, xml);
                        } else {
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                        }
                    }
                }
            }
            if (Files.exists(res)) resDirs.add(res);
        }
        if (unpack) Files.write(marker, unpacked);
        // Classes from an earlier build of the app go, so a file taken back out of the build can't be
        // satisfied by its stale class.
        Set<String> aarFiles = new HashSet<>(Files.readAllLines(marker));
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = classes.relativize(f).toString().replace('\\', '/');
                if (!f.equals(marker) && !aarFiles.contains(rel)) Files.delete(f);
            }
        }
        // ExoPlayer 2's ui and media3's ui define the same attrs with other formats: media3's (earlier) win.
        resDirs.sort(Comparator.comparing(r -> r.getParent().getFileName().toString().startsWith("exoplayer-")));
        Map<String, String> attrs = new HashMap<>();
        for (Path res : resDirs) {
            Map<String, String> own = new HashMap<>();
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String xml = rewrite(Files.readString(f), macros);
                    Matcher m = ATTR_DEF.matcher(xml);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        Matcher n = NAME.matcher(m.group(1));
                        String name = n.find() ? n.group(1) : "";
                        String format = m.group(1).replaceAll("\\s+", " ").replace(n.group(), "").trim()
                                + (m.group(3) == null ? "" : m.group(3).replaceAll("\\s+", ""));
                        String keep = m.group();
                        if (!name.contains(":") && !format.isEmpty()) {
                            String earlier = attrs.get(name);
                            if (earlier != null && (!earlier.equals(format) || m.group(3) != null)) {
                                String before = xml.substring(0, m.start());
                                boolean inStyleable = before.lastIndexOf("<declare-styleable") > before.lastIndexOf("</declare-styleable>");
                                keep = inStyleable ? "<attr name=\"" + name + "\"/>" : "";
                            } else own.put(name, format);
                        }
                        m.appendReplacement(sb, Matcher.quoteReplacement(keep));
                    }
                    m.appendTail(sb);
                    Files.writeString(f, sb.toString());
                }
            }
            own.forEach(attrs::putIfAbsent);
        }
        Path idsDir = work.resolve("zz-ids/res/values");
        Files.createDirectories(idsDir);
        Files.writeString(idsDir.resolve("ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "<item type=\"id\" name=\"" + i + "\"/>").collect(Collectors.joining("\n")) + "\n</resources>\n");
        resDirs.add(idsDir.getParent());

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(),
                "-J", rDir.toString(), "--output-text-symbols", target.toString(), "-S", "src/main/res"));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> table = new LinkedHashMap<>(); // "type name" -> "int[]? type name value" of the whole table
        for (String line : Files.readAllLines(target.resolve("R.txt"))) table.put(symbol(line), line);
        // Each library gets an R with the symbols its own R.txt names; the packages that the code names but no
        // AAR's manifest gives get every symbol.
        for (String pkg : List.of("com.facebook", "com.vpon.ads", "com.ralvevik.revamp2022")) symbolsOf.put(pkg, null);
        for (Map.Entry<String, String> lib : symbolsOf.entrySet()) {
            if (lib.getKey().equals("com.ralvolin.newsapp")) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : lib.getValue() == null ? table.values() : Arrays.asList(lib.getValue().split("\n"))) {
                String key = symbol(line), own = table.get(key);
                // androidx.core reads ColorStateListItem_android_lStar, which the API 29 framework can't give; it
                // falls back to the library's own lStar attribute, so the index points there.
                if (own == null && key.endsWith("_android_lStar")) own = table.get(key.replace("_android_lStar", "_lStar"));
                if (own == null || key.isEmpty()) continue;
                String[] t = own.split(" ", 4);
                byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add("        public static final " + t[0] + " "
                        + key.split(" ")[1] + " = " + t[3] + ";");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            byType.forEach((type, fields) -> java.append("    public static final class ").append(type).append(" {\n")
                    .append(String.join("\n", fields)).append("\n    }\n"));
            Path out = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n").toString());
        }
    }

    /** Rewrites each AAR of from to AndroidX with jetifier, into to under the same name. */
    static void jetify(Path from, Path to) throws IOException {
        if (!Files.exists(from)) return;
        Set<FileMapping> mappings;
        try (Stream<Path> s = Files.list(from)) {
            mappings = s.map(aar -> new FileMapping(aar.toFile(), to.resolve(aar.getFileName()).toFile())).collect(Collectors.toSet());
        }
        // reversed: no; rewriting the support library itself: no; fallback for types missing from the map: yes;
        // ambiguous packages: no; strip signatures: no; no data-binding version. Unchanged AARs are copied all the same.
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(mappings, true, false);
    }

    /** "type name" of an R.txt line such as "int[] styleable ActionBar { 0x7f040039 }" or "int id title 0x7f0a0001". */
    static String symbol(String line) {
        String[] t = line.trim().split(" ");
        return t.length < 4 ? "" : t[1] + " " + t[2];
    }

    /** The rewrites aapt v1 needs: ids as items, macros inlined, no formats on android: attrs in styleables,
     *  fraction dimens as items, and no android:lStar (API 31), which framework-res.apk lacks. */
    static String rewrite(String xml, Map<String, String> macros) {
        xml = MACRO.matcher(xml).replaceAll("");
        for (int round = 0; round < 5 && xml.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            xml = sb.toString();
        }
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        xml = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml)
                .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        xml = xml.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
        return xml;
    }

    static void pin() throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(Paths.get("src/main/java/com/ralvolin/newsapp/R.java"))) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line);
            Matcher f = Pattern.compile("int (\\w+) = (0x[0-9a-f]+);").matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && !Set.of("attr", "anim", "styleable").contains(type)) ids.put(type + "/" + f.group(1), f.group(2));
        }
        Map<String, String> defined = new TreeMap<>(); // type/field -> name as res/ writes it
        Pattern value = Pattern.compile("<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals)"
                + "\\s+name=\"([^\"]+)\"|<item\\s+(?:name=\"([^\"]+)\"\\s+type=\"(\\w+)\"|type=\"(\\w+)\"\\s+name=\"([^\"]+)\")");
        try (Stream<Path> s = Files.walk(Paths.get("src/main/res"))) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String name = f.getFileName().toString().replaceAll("\\..*", "");
                if (!dir.equals("values")) { defined.put(dir + "/" + name, name); continue; }
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) {
                    String t = m.group(1) != null ? m.group(1).replaceAll(".*array", "array") : m.group(4) != null ? m.group(4) : m.group(5);
                    String n = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(6);
                    defined.put(t + "/" + n.replace('.', '_'), n);
                }
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by `java tools/Prepare.java pin`: the ids of the first commit's R.java. -->\n<resources>\n");
        defined.forEach((key, name) -> {
            if (ids.containsKey(key)) out.append("    <public type=\"").append(key.split("/")[0]).append("\" name=\"").append(name)
                    .append("\" id=\"").append(ids.get(key)).append("\"/>\n");
        });
        Files.writeString(Paths.get("src/main/res/values/public.xml"), out.append("</resources>\n").toString());
    }

    static void copySources(Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        List<String> prefixes = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("out-of-build.txt"))) {
            String path = line.split("\\s+", 2)[0].trim();
            if (path.isEmpty() || path.startsWith("#")) continue;
            if (path.endsWith("/")) prefixes.add(path); else excluded.add(path);
        }
        deleteTree(out);
        for (String root : List.of("src/main/java", "stubs/src")) {
            Path base = Paths.get(root);
            if (!Files.exists(base)) continue;
            try (Stream<Path> s = Files.walk(base)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = f.toString().replace('\\', '/');
                    if (excluded.contains(rel) || prefixes.stream().anyMatch(rel::startsWith)) continue;
                    Path dest = out.resolve(base.relativize(f));
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest);
                }
            }
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    static void unzip(InputStream in, Path dest, List<String> names) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            Path out = dest.resolve(e.getName()).normalize();
            if (e.isDirectory() || !out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            names.add(dest.relativize(out).toString().replace('\\', '/'));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
