#!/bin/bash
# Unpacks the AARs that Maven resolved (listed by dependency:build-classpath), puts their classes
# on the class path (unzipped into target/classes, test-only AARs into target/test-classes),
# runs Debian's aapt over app res + AAR res, and writes Robolectric's test_config.properties.
# usage: aar-prep.sh <target dir> <framework-res.apk> [extra R packages, colon-separated]
set -euo pipefail
T=$(cd "$1" && pwd); FW=$2; EXTRA_R=${3:-}
BASE=$(dirname "$T")
AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
mkdir -p "$AAR" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$T/aars-main.txt")
mapfile -t ALL  < <(split "$T/aars-all.txt")

unpack() { # <aar file> <classes dir>
  local f=$1 dest=$2 name
  name=$(basename "$f" .aar)
  local d=$AAR/$name
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    touch "$d/.done"
  fi
  # classes.jar and libs/*.jar; keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  return 0
}

S_ARGS=(); PKGS=()
for f in "${MAIN[@]}"; do
  unpack "$f" "$T/classes"
  d=$AAR/$(basename "$f" .aar)
  case "$f" in */com/android/support/*|*/android/arch/*) continue;; esac
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    [ -n "$p" ] && PKGS+=("$p")
  fi
  # old support-library AARs (here only for classes that non-jetified libraries call) clash with androidx res: classes only
  case "$f" in */com/android/support/*|*/android/arch/*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S_ARGS+=(-S "$d/res")
done
for f in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $f "*) continue;; esac
  unpack "$f" "$T/test-classes"
done

# android: attrs newer than Debian's framework-res.apk (API 29), e.g. android:lStar (API 31) that androidx.core
# declares: an extra include apk for package "android" (id 0x01), built from android-stub/ (public ids from android-all 35)
aapt package -f -x -M "$BASE/build/android-stub/AndroidManifest.xml" -S "$BASE/build/android-stub/res" -F "$OUT/android-stub.apk"

# AAPT2-only syntax in AAR res (<id>, <macro>, framework attrs re-declared with a format) rewritten for aapt v1
RES_DIRS=(); for ((i=1; i<${#S_ARGS[@]}; i+=2)); do RES_DIRS+=("${S_ARGS[$i]}"); done
python3 "$BASE/build/res-fix.py" "${RES_DIRS[@]}"

EXTRA=$(IFS=:; echo "${PKGS[*]}")
[ -n "$EXTRA_R" ] && EXTRA="$EXTRA:$EXTRA_R"
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  -I "$FW" -I "$OUT/android-stub.apk" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_" 2> >(grep -v 'ResourceType W .*\(is beyond type entryCount\|ResTable_typeSpec entry count inconsistent\)' >&2)
set +x

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
PROPS
echo "aar-prep: ${#MAIN[@]} main AARs, $(( ${#ALL[@]} - ${#MAIN[@]} )) test-only AARs, packages: $EXTRA"
