#!/usr/bin/env bash
# Run by Maven: puts the AARs' classes on the class path, compiles resources and assets into target/resources.ap_
# and writes each AAR package's R class.
set -e
cd target
res=() packages=()
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    unzip -q -o "$aar" -d "$dir"
    classes=classes
    [[ $aar == aar/test/* ]] && classes=test-classes
    unzip -q -o "$dir/classes.jar" -d $classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p r
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J r
for package in "${packages[@]}"; do
    mkdir -p "generated-sources/r/${package//.//}"
    sed "s/^package .*;/package $package;/" r/R.java > "generated-sources/r/${package//.//}/R.java"
done
