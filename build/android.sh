#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class paths, compiles every resource
# with Debian's aapt into target/app.ap_ (with the assets) and R.java, and tells Robolectric where
# they are.
set -euo pipefail
T=target
APP_PKG=com.pelrolin.englishwordss
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # <aar dir> <classes dest>
  local src=$1 dest=$2
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    local out=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$out" ]; then
      mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      if [ -d "$out/res" ]; then
        # aapt v1 does not know these aapt2 idioms.
        grep -rl '<id name=' "$out/res" --include=*.xml | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
        grep -rlE '<attr (format="[^"]*" )?name="android:' "$out/res" --include=*.xml | xargs -r sed -i -E 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' || true
        [ -d "$out/res/layout" ] && grep -rl '"@id/' "$out/res/layout" | xargs -r sed -i 's#"@id/#"@+id/#g' || true
      fi
    fi
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d "$dest" 2>/dev/null || true; fi
    done
  done
}

unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

res_args=(-S src/main/res)
packages=com.andrefrsousa.superbottomsheet
for aar in $T/aars/*.aar; do
  out=$T/aar/$(basename "$aar" .aar)
  [ -d "$out/res" ] && res_args+=(-S "$out/res")
  if [ -s "$out/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done

rm -rf $T/generated-sources/r $T/generated-sources/room
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" --extra-packages "$packages" \
  -J $T/generated-sources/r -F $T/app.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$APP_PKG
PROPS

# TLS key of the backend stand-in, also the tests' trust store (see pom.xml's surefire argLine).
sh stubs/backend/make-keystore.sh $T/backend.p12
