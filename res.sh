#!/usr/bin/env bash
# Unpacks the AARs into target/classes and links all resources into target/res.apk.
set -e
cd target
rm -rf aar r && mkdir aar
for f in lib/*.jar; do unzip -qo "$f" -d classes; done
for f in lib/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] || continue
  # androidx.core names android:lStar, which the API 29 framework lacks
  case $d in aar/core-1.*) sed -i '/android:lStar/d' "$d/res/values/values.xml"; esac
  aapt2 compile --dir "$d/res" -o "$d/res.zip"
  zips="$zips $d/res.zip"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o res.apk -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --auto-add-overlay res.zip $zips --java r --extra-packages "${packages#:}"
# src/main/java holds the app's own R
javac -nowarn -d classes $(find r -name R.java ! -path '*/com/cybenex/myxor/*')
