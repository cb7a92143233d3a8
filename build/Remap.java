// Rewrites the android.support class names that arouter-api still names to their androidx
// names, in place, as jetifier does in an Android build. Usage: java Remap <classes dir> <class file>...
import java.nio.file.*; import java.util.Map;
import org.objectweb.asm.*; import org.objectweb.asm.commons.*;
public class Remap {
  public static void main(String[] a) throws Exception {
    Remapper m = new SimpleRemapper(Map.of(
        "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
        "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
        "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"));
    for (int i = 1; i < a.length; i++) {
      Path p = Paths.get(a[0], a[i]);
      ClassReader r = new ClassReader(Files.readAllBytes(p));
      ClassWriter w = new ClassWriter(0);
      r.accept(new ClassRemapper(w, m), 0);
      Files.write(p, w.toByteArray());
    }
  }
}
