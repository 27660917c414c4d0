#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources; maven-dependency-plugin has copied the
# AAR files into target/aar-files/{main,test}/ before it):
#  - unzips each AAR, puts its classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test);
#  - runs Debian's aapt v1 over src/main/res and every main AAR's res/, writing R.java for the app, for
#    com.example.common and for every library package (all with the same ids), and the resource table
#    target/app-res.apk that Robolectric loads.
# usage: build-res.sh <basedir> <build-dir>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/aapt
mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
  return 0
}

# SmartRefreshLayout's AARs are built against the old support library: jetify them, as a Gradle build does
JET=$OUT/jetifier/Jetify.java
if [ ! -f "$JET" ]; then
  cat > "$JET" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String aar : args) files.add(new FileMapping(new File(aar + ".support"), new File(aar)));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
            .transform2(files, true, false);
    }
}
JAVA
fi
support=()
for f in "$OUT"/aar-files/main/refresh-*.aar; do
  [ -f "$f" ] || continue
  unzip -p "$f" classes.jar > "$OUT/jetifier/classes.jar"
  unzip -p "$OUT/jetifier/classes.jar" | grep -a 'android/support/' >/dev/null || continue
  mv "$f" "$f.support"; support+=("$f")
done
[ ${#support[@]} -eq 0 ] || java -cp "$OUT/jetifier/*" "$JET" "${support[@]}"

for scope in main test; do
  mkdir -p "$OUT/aars/$scope"
  for d in "$OUT"/aars/$scope/*/; do  # drop AARs no longer in the dependency set
    [ -d "$d" ] && [ ! -f "$OUT/aar-files/$scope/$(basename "$d").aar" ] && rm -rf "$d"
  done
  for f in "$OUT"/aar-files/$scope/*.aar; do
    [ -f "$f" ] || continue
    d="$OUT/aars/$scope/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      # aapt v1 reads neither <id name="x"/> nor a format on a framework attr (aapt2-era AARs)
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
    fi
  done
done

res_args=(-S "$BASE/src/main/res")
pkgs=(com.example.common)
# first -S wins in aapt v1: the app, then material, then appcompat, then the rest by name
ordered=$( (ls -d "$OUT"/aars/main/material-* 2>/dev/null; ls -d "$OUT"/aars/main/appcompat-* 2>/dev/null; ls -d "$OUT"/aars/main/*/ | sed 's:/$::') | awk '!seen[$0]++')
for d in $ordered; do
  unpack_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
for d in "$OUT"/aars/test/*/; do [ -d "$d" ] && unpack_classes "${d%/}" "$OUT/test-classes"; done

# aapt2-built AAR layouts may name an id before declaring it: declare every AAR id up front, at lowest priority
IDS=$OUT/aar-ids/res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$OUT"/aars/main/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aar_ids.xml"
res_args+=(-S "$OUT/aar-ids/res")

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/app-res.apk"
