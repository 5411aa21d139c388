#!/bin/bash
# Run by the pom at generate-sources.
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their
# res/ are made readable for Debian's aapt (v1), which then builds R and the resource APK.
set -e
T=target; A=$T/aar; rm -rf $A $T/generated-sources/r; mkdir -p $A $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do d=$A/$(basename $f .aar); mkdir -p $d; unzip -q -o $f -d $d; [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes ; for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o $j -d $T/classes ; done; done
find $A -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -E -i -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' -e '/<attr name="android:lStar"\/>/d' -e 's#<dimen name="([^"]+)">([0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g'
find $A -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 sed -i 's#"@id/#"@+id/#g'
S=(); P=(com.galmevan.iapinterface com.iap.android com.utility.android com.solvenex.componentview com.solvenex.galdatra com.solvenex.iap com.solvenex.utility com.solvenex.wavetrakapi com.solvenex.wavetrakservices com.solvenex.wavetrakservices.core)
for d in $A/*; do [ -d $d/res ] && S+=(-S $d/res); p=$(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2); [ -f src/main/java/${p//.//}/R.java ] || P+=($p); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${P[*]}") -J $T/generated-sources/r -F $T/resources.ap_
find $T/generated-sources/r -name R.java -print0 | xargs -0 sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mivabex.android
P
