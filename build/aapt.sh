#!/usr/bin/env bash
# Usage: aapt.sh [TARGET]. Unpacks the AARs that Maven copied (classes into the output folder) and links the app's resources with
# theirs through Debian's aapt: the R classes of the app's packages and of each library (TARGET/gen), and
# the resource APK that Robolectric loads (TARGET/resources.ap_, named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the app's own code imports besides com.brivonia.wzhxl.
APP_PACKAGES=com.brivonia.commonlibrary:com.brivonia.community:com.brivonia.livelibrary:com.brivonia.login_ali:com.brivonia.meditation:com.brivonia.wzhxl.module_chat:com.evnevel.kcr.baselibs
rm -rf "$T/gen" "$T/aar-res"
mkdir -p "$T/gen" "$T/aar-res" "$T/aars" "$T/classes" "$T/test-classes/com/android/tools"
for file in "$T"/aar-files/*.aar; do
  dir="$T/aars/$(basename "$file" .aar)"
  [ -d "$dir" ] && continue
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes" || [ $? -eq 1 ]; fi
  done
done
args=() packages=$APP_PACKAGES
for file in "$T"/aar-files/*.aar; do
  name=$(basename "$file" .aar) aar="$T/aars/$(basename "$file" .aar)"
  if [ ! -d "$aar/res" ] || [ -z "$(ls -A "$aar/res")" ]; then continue; fi
  # aapt links against the API 29 framework and reads the older resource forms: attributes newer
  # than API 29 are dropped, <id name=".."/> becomes <item type="id" name=".."/>, and a framework
  # attribute named in a styleable takes no format of its own.
  cp -r "$aar/res" "$T/aar-res/$name"
  find "$T/aar-res/$name" -name '*.xml' -exec sed -i -E '/<attr name="android:lStar"/d; s/ android:lStar="[^"]*"//g; s/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  args+=(-S "$T/aar-res/$name")
  packages="$packages:$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$packages" -J "$T/gen" -F "$T/resources.ap_"
# API 29's framework has no android:lStar, so the styleable ColorStateListItem lacks its index, which androidx.core
# reads from API 31 on: give it the index of the library's own lStar attribute, the one it reads below API 31.
find "$T/gen" -name R.java -exec sed -i -E 's/^( *public static final int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \2;/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brivonia.wzhxl
PROPS
# The next build copies the AARs anew, so an AAR that left the pom leaves the link too.
rm -rf "$T/aar-files"
