#!/bin/bash
# Unpacks the AAR dependencies onto the class path and builds R and the resource table with aapt.
# AARs still written against the old support library are first rewritten to AndroidX (jetifier).
set -euo pipefail
T=${1:-target}
rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes $T/jetified
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n; mkdir -p "$d"
  if [[ $n != androidx.* && $n != com.google.* ]] && unzip -p "$aar" classes.jar 2>/dev/null | python3 -c 'import sys,zipfile,io; z=zipfile.ZipFile(io.BytesIO(sys.stdin.buffer.read())); sys.exit(0 if any(b"android/support/" in z.read(i) for i in z.namelist() if i.endswith(".class")) else 1)'; then
    [ -f $T/jetified/$n.aar ] || java -cp "$T/jetifier/*" tools/Jetify.java "$aar" $T/jetified/$n.aar
    aar=$T/jetified/$n.aar
  fi
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 tools/fixres.py "$d/res"
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --custom-package zennotec.launcher.jarvis --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(cd $T && pwd)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
