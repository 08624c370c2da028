// Rewrites copies of AAR res/ folders so that Debian's aapt v1 links them (see README, "Build").
// usage: java tools/FixRes.java PUBLIC_ATTRS_FILE RESDIR...
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites Android resource folders in place so the aapt v1 linker accepts them. main loads
 * attribute names, one per line, then runs fix on each folder given. fix first deletes -vN folders
 * above 29, then collects every <macro> definition from all XML files before rewriting any of
 * them, so a macro defined in one file can be inlined in another. Each file is then rewritten with
 * regex passes and saved only if it changed. main must fill the shared publicAttrs set before fix
 * runs.
 */
public class FixRes {
    /**
     * Names in this set keep their android: prefix in attr declarations; any other android:
     * attribute is renamed.
     */
    static Set<String> publicAttrs;

    public static void main(String[] args) throws IOException {
        publicAttrs = new HashSet<>(Files.readAllLines(Paths.get(args[0])));
        for (int i = 1; i < args.length; i++) fix(Paths.get(args[i]));
    }

    static void fix(Path res) throws IOException {
        // Folders for API levels above the framework's (29) name resources it lacks.
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
                // Only a suffix at the end of the name counts, so "values-v31" is deleted while
                // "values-v21" and "values" stay.
                if (m.find() && Integer.parseInt(m.group(1)) > 29) delete(d);
            }
        }
        // Material's <macro> values are inlined where they are used.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files;
        try (Stream<Path> all = Files.walk(res)) {
            // The list is built before any rewriting and is reused by both passes.
            files = all.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // If two files define the same macro name, the one read later wins.
            Matcher m = macro.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = read(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            s = macro.matcher(s).replaceAll("");
            // An unknown macro name stays as written, because getOrDefault falls back to the whole
            // match.
            Matcher mu = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (mu.find()) mu.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mu.group(1), mu.group())));
            mu.appendTail(sb);
            s = sb.toString();
            if (values) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Example: <dimen name="a">50%</dimen> becomes an item of type dimen with format
                // fraction holding 50%.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher ma = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(s);
                sb = new StringBuilder();
                while (ma.find()) {
                    String r;
                    if (publicAttrs.contains(ma.group(2))) {
                        // The declaration keeps everything except its format attributes, and group
                        // 4 keeps any self-closing slash.
                        r = "<attr " + (ma.group(1) + "name=\"android:" + ma.group(2) + "\"" + ma.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "") + ma.group(4) + ">";
                    } else {
                        // An attribute the framework lacks keeps its R field under a local name.
                        r = "<attr name=\"android_" + ma.group(2) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"" + ma.group(4) + ">";
                    }
                    ma.appendReplacement(sb, Matcher.quoteReplacement(r));
                }
                ma.appendTail(sb);
                s = sb.toString();
            } else {
                // In non-values files every quoted @id/ reference becomes @+id/, so the reference
                // also declares the id.
                s = s.replace("\"@id/", "\"@+id/");
            }
            if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    static void delete(Path d) throws IOException {
        try (Stream<Path> w = Files.walk(d)) {
            // Reverse order puts each child before its parent, so every directory is already empty
            // when it is deleted.
            for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
