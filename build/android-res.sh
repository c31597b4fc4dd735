#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the app's resources with Debian's aapt into R classes
# and a resource APK for Robolectric. Run by Maven in generate-sources (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aar; G=$T/generated-sources/r
mkdir -p $T/aapt $A $T/classes $T/test-classes/com/android/tools $G
res=()
while read -r aar; do
  d=$A/$(basename "$aar" .aar)
  out=$T/classes; grep -qxF "$aar" <(tr ':' '\n' < $T/aars-main.txt) || out=$T/test-classes
  if [ ! -f "$d/.done" ]; then
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/jar"; done
    find "$d" -path '*/res/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)" ?/>|<item type="id" name="\1"/>|g; /<declare-styleable/,/<\/declare-styleable>/ { /<attr [^>]*name="android:/ s| format="[^"]*"|| }' {} +
    touch "$d/.done"
  fi
  [ -d "$d/jar" ] && cp -r "$d/jar/." "$out/"
  [ -d "$d/res" ] && res+=(-S "$d/res")
done < <(tr ':' '\n' < $T/aars-all.txt | grep '\.aar$')
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$1" -F $T/resources.apk -J $T/aapt --output-text-symbols $T/aapt
# One R per package: the app's packages get every symbol, each AAR package the names in its own R.txt.
r() { # package, filter file or ""
  mkdir -p "$G/${1//.//}"
  awk -v pkg="$1" -v keep="$2" 'BEGIN { if (keep != "") while ((getline l < keep) > 0) { split(l, f, " "); k[f[2] " " f[3]] = 1 }
      print "package " pkg ";\npublic final class R {" }
    keep == "" || ($2 " " $3) in k { if ($2 != c) { if (c != "") print "}"; c = $2; print "public static final class " c " {" }
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      print "public static " ($1 == "int[]" ? "final int[] " : "final int ") $3 " = " v ";" }
    END { if (c != "") print "}"; print "}" }' $T/aapt/R.txt > "$G/${1//.//}/R.java"
}
for p in com.ch999.lib.tools com.ch999.lib.tools.function com.ch999.lib.tools.fastsend com.ch999.oa.base.resource com.ch999.cart com.ch999.product; do r $p ""; done
for d in $A/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  r "$p" "$d/R.txt"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.ch999.lib.tools
P
