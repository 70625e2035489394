#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (no Android Gradle plugin here).

1. Unpacks each resolved AAR's classes.jar (and libs/*.jar) into target/classes.
2. Compiles the AARs' and the app's resources with aapt2 and links them against the
   framework's resources into target/resources.ap_, with the ids in src/main/stable-ids.txt pinned.
3. Writes com.droidsoft.onfwa.R, the same R for each of the app's modules, and each library's R
   (only the fields its R.txt lists).
4. Writes the Robolectric test config that points at the linked resources and the manifest.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AARS = os.path.join(TARGET, "aars")
GEN = os.path.join(TARGET, "generated-sources", "r")
RES = os.path.join(BASE, "src", "main", "res")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
STABLE = os.path.join(BASE, "src", "main", "stable-ids.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.droidsoft.onfwa"
# The app's own modules, whose code reads R under the module's package, as a library module's R.
MODULE_PACKAGES = ["android.raywenderlich.com.login", "android.wmwh.com.payments"]


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), r.stdout, r.stderr))


def aar_paths(listing):
    text = open(os.path.join(TARGET, listing)).read()
    return sorted(p for p in text.strip().split(os.pathsep) if p.endswith(".aar"))


def unpack(aars, test_aars):
    listing = "\n".join(aars + ["test:"] + test_aars)
    stamp = os.path.join(TARGET, "aars.unpacked")
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    for d in (CLASSES, TEST_CLASSES, AARS):
        shutil.rmtree(d, ignore_errors=True)
    for aar in aars + test_aars:
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    names = [n for n in z.namelist() if not n.startswith("META-INF/")]
                    z.extractall(CLASSES if aar in aars else TEST_CLASSES, names)
        res = os.path.join(out, "res")
        if aar in aars and os.path.isdir(res) and os.listdir(res):
            run("aapt2", "compile", "--dir", res, "-o", out + ".flat.zip")
    open(stamp, "w").write(listing)


def link(aars):
    app_zip = os.path.join(TARGET, "app-res.flat.zip")
    run("aapt2", "compile", "--dir", RES, "-o", app_zip)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt2", "link", "-o", os.path.join(TARGET, "resources.ap_"), "--manifest", MANIFEST,
           "-I", FRAMEWORK, "--auto-add-overlay", "--java", GEN,
           "--output-text-symbols", os.path.join(TARGET, "R.txt")]
    for package in MODULE_PACKAGES:
        cmd += ["--extra-packages", package]
    if os.path.exists(STABLE):
        cmd += ["--stable-ids", STABLE]
    for aar in aars:
        z = os.path.join(AARS, os.path.basename(aar)[:-4] + ".flat.zip")
        if os.path.exists(z):
            cmd += ["-R", z]
    run(*cmd + ["-R", app_zip])


def library_r(aars):
    values = {}
    for line in open(os.path.join(TARGET, "R.txt")):
        kind, rtype, name, value = line.strip().split(" ", 3)
        values[(rtype, name)] = (kind, value)
    for aar in aars:
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        rtxt, man = os.path.join(out, "R.txt"), os.path.join(out, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        package = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        if package == PACKAGE:
            continue
        types = {}
        for line in open(rtxt):
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in values:
                types.setdefault(parts[1], []).append(parts[2])
        body = []
        for rtype, names in sorted(types.items()):
            body.append("  public static final class %s {" % rtype)
            for name in names:
                kind, value = values[(rtype, name)]
                if kind == "int[]":
                    value = "new int[] " + value
                body.append("    public static %s %s = %s;" % (kind, name, value))
            body.append("  }")
        folder = os.path.join(GEN, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


def test_config():
    folder = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.join(TARGET, "resources.ap_"), MANIFEST, PACKAGE))


if __name__ == "__main__":
    aars = aar_paths("aars.txt")
    unpack(aars, [a for a in aar_paths("aars-test.txt") if a not in aars])
    link(aars)
    library_r(aars)
    test_config()
