/*
 * Rewrites the type names inside every .class entry of each jar given on the command line
 * according to MAP, then writes the jar back over itself. Each jar is read entry by entry through
 * a ZipInputStream and rebuilt in an in-memory ZipOutputStream. Class bytes pass through ASM's
 * ClassReader, ClassRemapper and ClassWriter; every other entry is copied byte for byte. The file
 * on disk is replaced only after the new archive is complete.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * What Android's Gradle build does with enableJetifier: rewrites the references of an old
 * library's classes from the android.support packages to their androidx names, in place.
 * Usage: java Jetify.java classes.jar...
 */
public class Jetify {
    /**
     * Prefix pairs are checked from top to bottom, and the first match wins. A specific class must
     * therefore sit above the package prefix it falls under. For example,
     * android/support/v4/view/ViewPager maps to androidx/viewpager/widget/ViewPager only because
     * it comes before android/support/v4/view/.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) {
                    // The match is on a prefix, not the whole name, and the rest of the name is
                    // kept. For example, android/support/v7/widget/RecyclerView$Adapter becomes
                    // androidx/recyclerview/widget/RecyclerView$Adapter.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        for (String arg : args) {
            Path jar = Paths.get(arg);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
                 ZipOutputStream zip = new ZipOutputStream(out)) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] data = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        // With flags 0 nothing is recomputed. Max stack, max locals and stack map
                        // frames pass through from the input, and the type names inside the frames
                        // are remapped.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    // Only the entry name is carried over to the new ZipEntry, so the new entry
                    // gets default settings rather than the source entry's.
                    zip.putNextEntry(new ZipEntry(e.getName()));
                    zip.write(data);
                    zip.closeEntry();
                }
            }
            // This runs after the try block, so the ZipOutputStream is already closed and its
            // central directory written. An exception while reading leaves the original jar
            // untouched.
            Files.write(jar, out.toByteArray());
        }
    }
}
