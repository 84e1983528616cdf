#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the AAR dependencies onto the class path,
# makes R and target/resources.ap_ with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-x $T/generated-sources/r
unpack() { # $1 aar, $2 class output dir
  local d=$T/aar-x/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$1" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
res=(); pkgs=()
for a in $T/aar/*.aar; do
  unpack "$a" $T/classes
  d=$T/aar-x/$(basename "$a" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$a")" ] || unpack "$a" $T/test-classes
done
pkgs+=(io.rong.locationKit) # the vendor location kit's R (its resources are in src/main/res, named rc_*)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
# The vendor Wwise plugin's native library: a plain C stand-in, built for this machine.
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
[ -f "$jdk/include/jni.h" ] || jdk=$JAVA_HOME
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" stubs/native/wwisesdk.c -o $T/native/libwwisesdk.so -lm
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.zennevia.vplusnumber
P
