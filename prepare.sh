#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path, links the resources with Debian's aapt into R classes and
# target/resources.ap_, and makes the stand-in server's certificate and the trust store of the JVM
# that reaches it (see README).
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=() packages=com.sm.lib
for aar in $t/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  case $(basename "$dir") in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d $out || [ $? = 11 ]; }
  done
  if [ $out = $t/classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$packages"

if [ ! -f $t/standin-trust.p12 ]; then
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=admin.appnext.com \
    -ext SAN=dns:admin.appnext.com -keystore $t/standin.p12 -storetype PKCS12 -storepass standin
  keytool -exportcert -alias standin -keystore $t/standin.p12 -storepass standin -file $t/standin.cer
  keytool -importcert -noprompt -alias standin -file $t/standin.cer -keystore $t/standin-trust.p12 \
    -storetype PKCS12 -storepass standin
fi
