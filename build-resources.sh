#!/usr/bin/env bash
# Resource step, run by Maven before compiling: unpacks the AARs that the dependency plugin copied to
# target/aar (classes into target/classes), makes their resources acceptable to Debian's aapt v1,
# links the app's and their resources with the assets into target/resources.ap_, writes the
# libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar-res" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
cp -r src/main/res "$t/res"
# aapt v1 has no navigation type: the graph goes to xml/, and values/themes.xml aliases it.
mv "$t"/res/navigation/* "$t/res/xml/" && rmdir "$t/res/navigation"
dirs=(-S "$t/res") packages=()
for aar in "$t"/aar/*.aar; do
  d=$t/aar-res/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
    s{<attr\b[^>]*>}{my $a = $&; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  dirs+=(-S "$d/res")
done
rm -f "$t/classes/META-INF/MANIFEST.MF" "$t/classes/module-info.class"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors -0 tflite \
  -M src/main/AndroidManifest.xml -I "$t/android-all.jar" "${dirs[@]}" -A src/main/assets -F "$t/resources.ap_" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the committed R.java, whose ids res/values/public.xml pins.
rm "$t/generated-sources/r/com/fenrotor/plantidentification/plantdiseasedetection/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fenrotor.plantidentification.plantdiseasedetection
EOF
