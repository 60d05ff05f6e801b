#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from ${project.basedir}, after
# maven-dependency-plugin:copy-dependencies copied every AAR into target/aar/{main,test}/.
#  0. unpacks each x.aar into x/ ;
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. runs Debian's aapt over src/main/res + every AAR's res/, writing
#     - R.java for the app package and every AAR package that has resources (--extra-packages)
#     - target/aapt/resources.ap_ (binary resources.arsc + manifest + res/), which Robolectric
#       loads through com/android/tools/test_config.properties (android_resource_apk).
# Usage: build/aapt.sh <build-dir> <app-package> [extra:R:packages]
set -euo pipefail
BUILD=${1:-target}
APP_PKG=${2:-}
OWN_PKGS=${3:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: run .ci/run (it installs aapt and android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run .ci/run" >&2; exit 1; }

extract_classes() {   # $1 = dir of copied AARs, $2 = destination class dir
  local aars=$1 dest=$2 jar aar
  mkdir -p "$dest"
  [ -d "$aars" ] || return 0
  for aar in "$aars"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
    # aapt (v1) does not know the short form <id name="x"/> that newer AARs use: rewrite it
    find "${aar%.aar}/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id( [^>]*)/>#<item type="id"\1/>#g; s#<id( [^>]*)>#<item type="id"\1>#g; s#</id>#</item>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} + 2>/dev/null || true
  done
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$dest"
  done
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
}
extract_classes "$BUILD/aar/main" "$BUILD/classes"
extract_classes "$BUILD/aar/test" "$BUILD/test-classes"

# res/ dirs and packages of the AARs that carry resources (non-empty R.txt)
res_args=() ; pkgs=()
for d in "$BUILD"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
[ -n "$OWN_PKGS" ] && pkgs+=(${OWN_PKGS//:/ })
extra=() ; [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

GEN=$BUILD/generated-sources/r
OUT=$BUILD/aapt
rm -rf "$GEN" ; mkdir -p "$GEN" "$OUT"
assets=() ; [ -d src/main/assets ] && assets=(-A src/main/assets)

cmd=("$AAPT" package -f -m --auto-add-overlay
  -M src/main/AndroidManifest.xml
  -I "$FRAMEWORK"
  -S src/main/res "${res_args[@]}"
  "${assets[@]}"
  "${extra[@]}"
  -J "$GEN"
  -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/command.txt"
echo "aapt: src/main/res + $(( ${#res_args[@]} / 2 )) AAR res dirs -> $OUT/resources.ap_; R.java for $APP_PKG + ${#pkgs[@]} library packages (full command: $OUT/command.txt)"
"${cmd[@]}"
