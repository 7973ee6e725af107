#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project's root, after maven-dependency-plugin has listed
# the AARs in target/aar-main.txt (compile scope) and target/aar-all.txt (all scopes).
# Unpacks each AAR into its own folder, puts its classes on the main or test class path, and runs
# Debian's aapt over the app's and the AARs' resources: R.java for every package, the resource apk
# and the config that Robolectric reads.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/tmp"

aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }

res=()
pkgs=()
n=0
unpack() { # $1: the AAR, $2: where its classes go
  local d="$t/aar/$n"
  n=$((n + 1))
  unzip -qo "$1" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ "$2" = "$t/classes" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
}

for aar in $(aars "$t/aar-main.txt"); do unpack "$aar" "$t/classes"; done
for aar in $(aars "$t/aar-all.txt"); do
  grep -qF "$aar" "$t/aar-main.txt" || unpack "$aar" "$t/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=temple.cashrewards.win.earnmoney.bites
EOF
