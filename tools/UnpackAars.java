/*
 * Build step: Maven puts no AAR on a class path. This copies each AAR's classes.jar into the class
 * output and gives each AAR the R class that its code loads, made from its R.txt with non-final
 * ints of unique values. Usage: java tools/UnpackAars.java <folder of .aar files> <classes folder>
 */
import java.io.InputStream;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

public class UnpackAars {
    public static void main(String[] args) throws Exception {
        // The class output folder receives both the copied classes and the compiled R classes,
        // while the temporary folder only holds the generated R.java sources.
        Path out = Paths.get(args[1]), sources = Files.createTempDirectory("aar-r");
        List<String> compile = new ArrayList<>(List.of("-d", out.toString()));
        // This counter is shared by every AAR in the loop, so no two generated resource ints get
        // the same value, even across different R classes.
        int next = 0x7e000000;
        for (Path aar : Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry classes = zip.getEntry("classes.jar");
                if (classes != null) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classes))) {
                        // Entries are copied as plain files, so a class that appears in several
                        // AARs ends up as whichever copy came last, because REPLACE_EXISTING
                        // overwrites it.
                        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
                            if (entry.isDirectory()) continue;
                            Path target = out.resolve(entry.getName());
                            Files.createDirectories(target.getParent());
                            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                ZipEntry symbols = zip.getEntry("R.txt");
                // An AAR without a usable R.txt still has its classes copied above; this only
                // skips generating its R class.
                if (symbols == null || symbols.getSize() == 0) continue;
                String pkg = read(zip, zip.getEntry("AndroidManifest.xml"))
                        .replaceAll("(?s).*package=\"([^\"]+)\".*", "$1");
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String line : read(zip, symbols).split("\n")) {
                    // The split limit of 4 keeps array values such as "{ 0x1, 0x2 }" whole in
                    // field[3]. For example, "int string app_name 0x7f0e0001" splits into the
                    // format, the type, the name and the value.
                    String[] field = line.trim().split(" ", 4);
                    if (field.length < 4) continue;
                    boolean index = field[0].equals("int") && field[1].equals("styleable");
                    // Styleable ints are indexes into arrays, and int[] lines keep their listed
                    // values. Any other int gets the counter: the first becomes 2113929216
                    // (0x7e000000), then 2113929217.
                    String value = field[0].equals("int") && !index ? String.valueOf(next++) : field[3];
                    types.computeIfAbsent(field[1], type -> new StringBuilder()).append("public static ")
                            .append(field[0]).append(' ').append(field[2]).append(" = ").append(value).append(";\n");
                }
                StringBuilder java = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
                types.forEach((type, fields) ->
                        java.append("public static final class ").append(type).append(" {\n").append(fields).append("}\n"));
                // Each generated file is named R.java, so each package gets its own subfolder to
                // keep them apart.
                Path file = sources.resolve(pkg.replace('.', '_') + "/R.java");
                Files.createDirectories(file.getParent());
                Files.writeString(file, java.append("}\n"));
                compile.add(file.toString());
            }
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, compile.toArray(new String[0])) != 0) {
            throw new IllegalStateException("R classes did not compile");
        }
    }

    private static String read(ZipFile zip, ZipEntry entry) throws Exception {
        try (InputStream in = zip.getInputStream(entry)) {
            // Bytes are decoded with the platform default charset.
            return new String(in.readAllBytes());
        }
    }
}
