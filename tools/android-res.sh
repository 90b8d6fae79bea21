#!/bin/bash
# Unpacks the AAR dependencies, merges their classes into target/classes, compiles the app's and
# the AARs' resources with Debian's aapt into R classes and a resources apk, and points Robolectric at them.
set -e
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/classes $T/generated-sources/r
S=""; P="com.drabetec"
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -qq -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    # aapt1 reads neither <id name="x"/> nor format="..." on android: attrs, both written by newer tools
    find $d/res -path "*/values*/*.xml" -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt1 wants @+id where a layout names an id before the view that declares it
    find $d/res -path "*/layout*/*.xml" -exec sed -i 's#"@id/#"@+id/#g' {} +
    S="$S -S $d/res"
  fi
  [ -s $d/R.txt ] && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $P -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.xy.xsy
P
