package host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's dex files (registered in robolectric.properties). On a device ARouter finds its
 * generated route classes by listing the classes in the app's APK through DexFile; on this JVM host there is no dex:
 * the app's classes, its libraries' included, are the class folders on the classpath. So the three native methods
 * behind DexFile list those; DexFile's own code runs as it is.
 */
@Implements(DexFile.class)
public class ClasspathDexFile {
    private static String[] names;

    @Implementation
    protected static Object openDexFileNative(String sourceName, String outputName, int flags, ClassLoader loader,
            @ClassName("[Ldalvik.system.DexPathList$Element;") Object elements) throws IOException {
        if (!new File(sourceName).exists()) throw new IOException("No such file or directory: " + sourceName);
        return sourceName;
    }

    @Implementation
    protected static synchronized String[] getClassNameList(Object cookie) {
        if (names == null) {
            List<String> found = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File dir = new File(entry);
                if (dir.isDirectory()) scan(dir, dir.getAbsolutePath().length() + 1, found);
            }
            names = found.toArray(new String[0]);
        }
        return names.clone();
    }

    @Implementation
    protected static boolean closeDexFile(Object cookie) {
        return true;
    }

    private static void scan(File dir, int rootLength, List<String> found) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String path = child.getAbsolutePath();
            if (child.isDirectory()) scan(child, rootLength, found);
            else if (path.endsWith(".class")) found.add(path.substring(rootLength, path.length() - 6).replace(File.separatorChar, '.'));
        }
    }
}
