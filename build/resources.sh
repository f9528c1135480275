#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar and target/test-aar, puts their classes on the class path,
# and packages the app's resources with the AARs' resources through Debian's aapt, generating the R classes.
# Usage: build/resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # aar dir classes-dir
  local aar=$1 dir=$2 classes=$3
  if [[ ! -d $dir ]]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  mkdir -p "$classes"
  local jar
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] || continue
    unzip -qq -o "$jar" -d "$classes" -x 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [[ $? == 11 ]]
  done
  return 0
}

# res/ of an AAR, patched where Debian's aapt 1 (framework API 29) can't read what aapt2 wrote
patch_res() { # src dst
  local src=$1 dst=$2
  rm -rf "$dst"
  cp -r "$src" "$dst"
  # resource folders for API 30 and up use attributes that the API 29 framework lacks
  find "$dst" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
  python3 - "$dst" <<'PY'
import os, re, sys
root = sys.argv[1]
macros = {}
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.xml'):
            files.append(os.path.join(d, f))
texts = {}
for p in files:
    t = open(p, encoding='utf-8').read()
    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
        macros[m.group(1)] = m.group(2).strip()
    texts[p] = t
for p, t in texts.items():
    o = t
    t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
    for _ in range(3):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    # styleable attributes of the framework take no format of their own
    t = re.sub(r'(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', t)
    t = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")', r'\1\2', t)
    t = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', t)
    t = re.sub(r'\s*<item\s+name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'\s*<item\s+name="lStar">[^<]*</item>', '', t)
    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'(<dimen\s+name="[^"]+">)\s*-?[\d.]+%\s*(</dimen>)', r'\g<1>0dp\2', t)
    t = re.sub(r'<dimen\s+name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', t)
    if '/layout' in p:
        t = re.sub(r'"@id/', '"@+id/', t)
    if t != o:
        open(p, 'w', encoding='utf-8').write(t)
PY
}

# the class path is laid anew each build, so that no class of a file now left out stays behind
rm -rf "$target/classes" "$target/test-classes" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r"
res_args=()
packages=()
[[ -d $root/src/main/res ]] && res_args+=(-S "$root/src/main/res")
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  # material-dialogs was built against the old support library, which no registry serves: Jetifier points it to AndroidX
  if [[ $name == core-0.9.6.0 ]]; then
    mkdir -p "$target/jetified"
    [[ -f $target/jetified/$name.aar ]] ||
      java -cp "$target/jetifier/*" "$root/build/Jetify.java" "$aar" "$target/jetified/$name.aar"
    aar=$target/jetified/$name.aar dir=$target/jetified/$name
  fi
  unpack "$aar" "$dir" "$target/classes"
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    patch_res "$dir/res" "$target/aar-res/$name"
    res_args+=(-S "$target/aar-res/$name")
  fi
  if [[ -s $dir/R.txt ]] || [[ -d $dir/res ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/test-aar/*.aar; do
  [[ -f $aar ]] || continue
  name=$(basename "$aar" .aar)
  unpack "$aar" "$target/test-aar/$name" "$target/test-classes"
done

assets=()
[[ -d $root/src/main/assets ]] && assets=(-A "$root/src/main/assets")
for d in "$target"/aar/*/assets; do if [[ -d $d ]]; then assets+=(-A "$d"); fi; done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# the app code names its resources through the core package too
extra="$extra:cn.syvizo.android.hhonors.core"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# the API 29 framework has no android:lStar; the libraries' code reads ColorStateListItem_android_lStar, which is
# pointed at the library's own lStar attribute
for r in $(grep -rl 'int ColorStateListItem_lStar = ' "$target/generated-sources/r" || true); do
  grep -q 'ColorStateListItem_android_lStar = ' "$r" ||
    sed -i 's/^\( *\)public static int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' "$r"
done

# where the sources check in an R class that aapt also generates, the checked-in copy is built
for r in $(cd "$target/generated-sources/r" && find . -name R.java); do
  r=${r#./}
  if [[ -f $root/src/main/java/$r ]] && ! grep -qx "src/main/java/$r" "$root/left-out.txt"; then
    rm "$target/generated-sources/r/$r"
  fi
done

# Robolectric reads the packaged resources (binary resources mode)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.syvizo.android.hhonors
PROPS
