#!/usr/bin/env bash
# Build step (generate-sources): puts the unpacked AARs' classes on the class path, links their
# resources with the app's through Debian's aapt (R classes + the resource APK Robolectric reads),
# and makes the TLS key, trust store and hosts file that point the app's hosts at the backend stand-in.
set -euo pipefail
B=$1; FRAMEWORK=$2; ADDRESS=$3; ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/aar-res" "$B/generated-sources/r" "$B/stub-tls"

unjar() { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done; return 0; }

# Each AAR (a zip) is unpacked beside itself once.
for a in "$B"/aars/*/*.aar; do [ -d "${a%.aar}" ] || (mkdir "${a%.aar}" && cd "${a%.aar}" && jar xf "$a"); done

RES=(-S "$ROOT/src/main/res"); PKGS=()
for d in "$B"/aars/main/*/; do
  name=$(basename "$d")
  unjar "$d" "$B/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$B/aar-res/$name"; cp -r "$d/res" "$B/aar-res/$name"
    # This aapt refuses <id name=".."/> and the API 31 attribute android:lStar.
    find "$B/aar-res/$name" -path '*/values*/*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    RES+=(-S "$B/aar-res/$name")
    # androidx.recyclerview.R is in src/main/java.
    [ "$pkg" != androidx.recyclerview ] && PKGS+=("$pkg")
  fi
done
for d in "$B"/aars/test/*/; do [ -d "$d" ] && unjar "$d" "$B/test-classes"; done

aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$B/generated-sources/r" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=dallano.cpostinternational.com.cpostscanandroid
PROPS

HOSTS="api.example api2.example api-test.example api-test.backend.example scanner-api.example api.parcelhub.example
  api.stickerpay.example api.warehouse.example events-api.example info-api.example tracking-api.example www.company.example"
T="$B/stub-tls"
if [ ! -f "$T/trust.p12" ]; then
  san=$(printf 'dns:%s,' $HOSTS); san=${san%,}
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example -ext "SAN=$san" \
    -keystore "$T/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias backend -keystore "$T/server.p12" -storepass changeit -file "$T/backend.cer"
  keytool -importcert -noprompt -alias backend -file "$T/backend.cer" -keystore "$T/trust.p12" -storetype PKCS12 -storepass changeit
fi
for h in $HOSTS; do echo "$ADDRESS $h"; done > "$T/hosts"
