#!/usr/bin/env bash
# Makes the AARs Maven resolved usable by kotlinc/javac/surefire/Robolectric (no Android SDK, no Gradle).
#   usage: android-build.sh <project basedir> <build directory>
# Inputs : <build>/aar-main.txt  <build>/aar-all.txt   (':'-separated .aar paths, from dependency:build-classpath)
# Outputs: classes of main AARs  -> <build>/classes       (so they are on the javac, kotlinc and test classpath)
#          classes of test AARs  -> <build>/test-classes  (e.g. androidx.test:monitor brought by Robolectric)
#          <build>/generated-sources/r/**/R.java          (app package + every AAR package)
#          <build>/resources.ap_                          (aapt-linked resources + binary manifest)
#          <build>/test-classes/com/android/tools/test_config.properties  (tells Robolectric where they are)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
X=$OUT/aar; GEN=$OUT/generated-sources/r
rm -rf "$X" "$GEN" "$OUT/included-src"   # included-src is copied afresh after this script
mkdir -p "$X" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res=(-S "$BASE/src/main/res"); pkgs=()
[ -d "$BASE/src/main/assets" ] && res+=(-A "$BASE/src/main/assets")

unpack() {  # $1 = .aar, $2 = directory receiving its classes
  local d="$X/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  # aapt 1 rejects four constructs that aapt2-era AARs contain; rewrite them losslessly:
  #   values:    <id name="x"/>                        -> <item type="id" name="x"/>     (savedstate>=1.1, lifecycle>=2.3)
  #   values:    <attr format="..." name="android:x"/> -> <attr name="android:x"/>       (constraintlayout>=2.1)
  #   values:    <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">   (material>=1.6)
  #   other xml: forward reference ="@id/x"            -> ="@+id/x"                      (material>=1.6)
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

main_list=$(cat "$OUT/aar-main.txt")
IFS=: read -r -a main_aars <<< "$main_list"
IFS=: read -r -a all_aars <<< "$(cat "$OUT/aar-all.txt")"

for a in "${main_aars[@]}"; do
  [ -n "$a" ] || continue
  unpack "$a" "$OUT/classes"
  d="$X/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  # an AAR whose R.txt is non-empty has code that reads <its package>.R at runtime
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
  fi
done
for a in "${all_aars[@]}"; do           # AARs only on the test classpath
  [ -n "$a" ] || continue
  case ":$main_list:" in *":$a:"*) continue ;; esac
  unpack "$a" "$OUT/test-classes"
done

# One aapt run links app + all library resources (app first = highest priority) and writes
# R.java for the app package and, with identical ids, for every library package.
# --max-res-version 29: drop -v30+ resource variants (they reference API 30+ framework symbols aapt 10 lacks).
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$MANIFEST" "${res[@]}" -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_"
# the javadoc aapt writes is ~80% of R.java; dropping it makes javac/kotlinc ~5x faster on R
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-build.sh: ${#main_aars[@]} AARs, R classes for $APP_PKG + $(tr ':' '\n' <<< "$extra" | wc -l) library packages"
