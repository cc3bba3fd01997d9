#!/bin/bash
# Called by exec-maven-plugin in generate-sources.
#   aapt.sh <basedir> <build-dir> <extra app packages, colon separated>
# 0. unpacks the AARs that maven-dependency-plugin copied to target/aar-files (main) and
#    target/aar-files-test (tests) and puts their classes.jar (+ libs/*.jar) into
#    target/classes / target/test-classes, which every compile and test class path has,
# 1. patches the unpacked AAR res/ so that aapt 1 (Debian aapt 10) accepts it,
# 2. runs aapt over src/main/res + every AAR res/ -> R.java (app + extra packages + every AAR package)
#    in target/generated-sources/r
#    and the resources apk used by Robolectric (with src/main/assets),
set -euo pipefail
BASE=$1; T=$2; EXTRA=${3:-}
AARS=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
NESTED=$T/generated-sources/r

# --- 0. unpack AARs ----------------------------------------------------------------------------
unpack() {  # unpack <dir of .aar files> <dir for unpacked aars> <classes dir>
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && (cd "$3" && jar xf "$j")
    done
  done
  rm -rf "$3/META-INF/MANIFEST.MF"
}
unpack "$T/aar-files" "$AARS" "$T/classes"
unpack "$T/aar-files-test" "$T/aars-test" "$T/test-classes"

# --- 1. patch resources (idempotent): a copy of src/main/res, and the AARs' res/ ---------------
rm -rf "$T/res-app"; cp -r "$BASE/src/main/res" "$T/res-app"
# resources for API 30+ reference framework symbols that API 29's framework-res lacks
find "$AARS" -type d -path '*/res/*' | { grep -E -- '-v(3[0-9])($|-)' || true; } | xargs -r rm -rf
find "$AARS" "$T/res-app" \( -path '*/res*/values*/*.xml' -o -path '*/res*/layout*/*.xml' \) -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#"@id/#"@+id/#g'

# --- 2. aapt ---------------------------------------------------------------------------------
RES=(-S "$T/res-app")
# src/main/assets (sounds) go into the apk too, so Robolectric's AssetManager finds them
[ -d "$BASE/src/main/assets" ] && RES+=(-A "$BASE/src/main/assets")
PKGS=$EXTRA
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS=${PKGS:+$PKGS:}$pkg
done
rm -rf "$NESTED"; mkdir -p "$NESTED"
CMD=(aapt package -f -m --auto-add-overlay --non-constant-id
     -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FRAMEWORK"
     -J "$NESTED" -F "$T/app-res.apk" --output-text-symbols "$T"
     --extra-packages "$PKGS")
printf '%q ' "${CMD[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${CMD[@]}"

echo "aapt: $(find "$NESTED" -name R.java | wc -l) R packages, apk $(stat -c %s "$T/app-res.apk") bytes"
