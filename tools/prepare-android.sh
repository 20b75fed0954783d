#!/usr/bin/env bash
# Android resources for the Maven build (called by antrun in generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,test};
#  2. make their res readable by Debian's aapt v1 (tools/ResCompat.java fix), and build framework-ext.apk
#     with the android:* resources newer than the framework-res.apk that aapt knows (API 29);
#  3. aapt: the app's res over the libraries' res -> target/resources.ap_ (Robolectric reads it),
#     target/R.txt and the app's R.java;
#  4. one R class per library package, with only that library's symbols and the app's values.
# Usage: bash tools/prepare-android.sh <local maven repository>
set -euo pipefail
repo="${1:-$HOME/.m2/repository}"
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=co.solvaza.lgremote
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

for scope in main test; do
  mkdir -p $T/aars/$scope
  for f in $T/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aars/$scope/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d"
    fi
  done
done

stamp=$T/aapt.stamp
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets $T/aar-files tools -newer $stamp 2>/dev/null | head -1)" ]; then
  exit 0
fi

java tools/ResCompat.java fix $T/aars/main
all=$(ls "$repo"/org/robolectric/android-all/*/android-all-*.jar | grep -F -- "$(sed -n 's:.*<android.all.version>\(.*\)</android.all.version>.*:\1:p' pom.xml)" | head -1)
resdirs=()
for d in $T/aars/main/*/res; do [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && resdirs+=("$d"); done
java tools/ResCompat.java framework-ext $T/rescompat "$FRAMEWORK" "$all" src/main/res "${resdirs[@]}"
aapt package -f -x -M $T/rescompat/framework-ext/AndroidManifest.xml -S $T/rescompat/framework-ext/res \
  -I $FRAMEWORK -F $T/rescompat/framework-ext.apk

rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml
  -I $FRAMEWORK -I $T/rescompat/framework-ext.apk -S src/main/res)
for d in "${resdirs[@]}"; do args+=(-S "$d"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
args+=(-J "$GEN" --output-text-symbols $T -F $T/resources.ap_)
aapt "${args[@]}" 2>&1 | grep -v -e 'entry count inconsistent' -e '^$' >&2 || true
[ -f $T/resources.ap_ ] && [ -f $T/R.txt ] || { echo "aapt failed" >&2; exit 1; }
java tools/ResCompat.java rjava $T/R.txt $T/aars/main "$GEN" $PKG tools/r-skip-packages.txt
touch $stamp
