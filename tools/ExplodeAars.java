/*
 * Reads the AAR folder once and treats each archive in turn: it unpacks the archive first, then
 * reads classes.jar and libs/ from that unpacked copy. All jars are poured into the one classes
 * folder, so a jar read later overwrites any file an earlier one wrote at the same path. The
 * classes folder is always created first, even when the AAR folder is absent.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper: Maven resolves AARs but puts none on a class path. For each AAR in the given folder
 * this unpacks it into that folder (NAME/, for its res/) and its classes.jar and libs/*.jar into
 * the given classes folder. Usage: java tools/ExplodeAars.java AAR_DIR CLASSES_DIR
 */
public class ExplodeAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Files.createDirectories(classes);
        // An absent AAR folder is not an error; the run just ends with an empty classes folder.
        if (!Files.isDirectory(aars)) return;
        try (var list = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) list.filter(p -> p.toString().endsWith(".aar"))::iterator) {
                // Only a trailing .aar is stripped, so foo.aar unpacks into foo/ beside it, and a
                // second run unpacks over the same folder.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = aars.resolve(name);
                unzip(Files.newInputStream(aar), dir);
                Path jar = dir.resolve("classes.jar");
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (var jars = Files.list(libs)) {
                        // Every file in libs/ is read as a zip, whatever its name.
                        for (Path lib : (Iterable<Path>) jars::iterator) unzip(Files.newInputStream(lib), classes);
                    }
                }
            }
        }
    }

    private static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside the target folder, such as ../x, is
                // skipped. Everything under META-INF/ is skipped too, so manifests and signature
                // files never reach the classes folder.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Files.copy reads only the current entry from the zip stream.
                    // REPLACE_EXISTING lets a later jar overwrite a class that an earlier one
                    // wrote.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
