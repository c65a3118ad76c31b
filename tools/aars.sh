#!/usr/bin/env bash
# Puts the AARs that maven-dependency-plugin copied onto the class path (classes.jar and libs/*.jar
# unpacked into target/classes, test-only ones into target/test-classes), builds the app's and the
# libraries' resources with Debian's aapt, compiles the libraries' R classes and tells Robolectric
# where the resources are. Run by maven-antrun-plugin in generate-sources, from the project root.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/aapt
mkdir -p $t/aar $t/aapt $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
unpack() { # $1: the AAR, $2: where its classes go
  local d=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -qo "$j" -d "$2"; done
  if [[ -d $d/res && -n $(ls "$d/res") ]]; then
    # This aapt knows neither <id name=".."/> in values nor API 31's android:lStar.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$d/res")
  fi
  if [[ -s $d/R.txt ]]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  return 0
}
for a in $t/aars/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aars/test/*.aar; do
  [[ -f $t/aars/main/$(basename "$a") ]] || unpack "$a" $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/aapt -F $t/app.ap_
# The app's own R.java is committed; res/values/public.xml keeps aapt's ids equal to it.
rm $t/aapt/com/alneren/app/R.java
javac -nowarn -d $t/classes $(find $t/aapt -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.alneren.app
PROPS
