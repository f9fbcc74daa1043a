#!/usr/bin/env python3
"""Links the app's resources with its libraries' under Debian's aapt, for the Maven build.

Usage: link-resources.py TARGET_DIR (Maven's target folder; it holds aar/main and aar/test, which
the dependency plugin fills). It unpacks each AAR's classes into target/classes (target/test-classes
for test-only AARs), links all resources into target/resources.apk, writes the libraries' R classes
under target/generated-sources/r and the test_config.properties that Robolectric reads.
aapt v1 with the API 29 framework-res rejects a few forms in the libraries' resources; those are
rewritten in the unpacked copies only.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ma.fne.promotionpoints"

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
unpacked = os.path.join(target, "aar", "unpacked")
gen = os.path.join(target, "generated-sources", "r")


def unpack_classes(aar, into):
    """Extracts the AAR's classes.jar and libs/*.jar into a classes folder."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith(".class"):
                            classes.extract(entry, into)


def rewrite_values(text):
    """Rewrites the forms of values XML that aapt v1 refuses."""
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    # Inside a styleable, a framework attribute is referenced, not defined.
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
    # android:lStar came with API 31, which this framework-res does not know.
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def write_r(package, symbols, linked):
    """Writes package's R class: the symbols of its R.txt, at the values that aapt linked.

    A symbol that no linked resource has (an R.txt may name more than its AAR holds) is left out.
    android:lStar is left out of the styleables (see rewrite_values): its index reads the library's
    own lStar attribute instead.
    """
    classes = {}
    for kind, cls, name in re.findall(r"^(int\[\]|int) (\w+) (\w+) ", symbols, re.M):
        key = (cls, name.replace("_android_lStar", "_lStar"))
        if key in linked:
            classes.setdefault(cls, []).append(
                "        public static final %s %s = %s;\n" % (kind, name, linked[key]))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for cls, fields in classes.items():
            f.write("    public static final class %s {\n%s    }\n" % (cls, "".join(fields)))
        f.write("}\n")


def library(aar):
    """Unpacks one main AAR; returns (package, its R.txt, res folder or None)."""
    folder = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    path = os.path.join(folder, "R.txt")
    symbols = open(path, encoding="utf-8").read() if os.path.exists(path) else ""
    res = os.path.join(folder, "res")
    if not os.path.isdir(res):
        return package, symbols, None
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            old = f.read()
        new = rewrite_values(old)
        if new != old:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    return package, symbols, res


shutil.rmtree(unpacked, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

for aar in sorted(glob.glob(os.path.join(target, "aar", "test", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "test-classes"))

libraries, res_dirs = {}, []
for aar in sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "classes"))
    package, symbols, res = library(aar)
    if symbols.strip():
        libraries[package] = libraries.get(package, "") + symbols
    if res:
        res_dirs.append(res)

# Ids that a library uses before it declares them are declared here, once for all.
ids = sorted(set(re.findall(r"^int id (\w+) ", "".join(libraries.values()), re.M)))
id_res = os.path.join(unpacked, "ids", "res")
os.makedirs(os.path.join(id_res, "values"))
with open(os.path.join(id_res, "values", "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    f.writelines('    <item type="id" name="%s"/>\n' % i for i in ids)
    f.write("</resources>\n")

# aapt's own R.java goes to a scratch folder: the committed R.java stays the app's R.
scratch = os.path.join(unpacked, "r")
os.makedirs(scratch)
apk = os.path.join(target, "resources.apk")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
command = ["aapt", "package", "-f", "--auto-add-overlay",
           "-M", manifest, "-I", FRAMEWORK, "-J", scratch, "--output-text-symbols", scratch,
           "-F", apk, "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs + [id_res]:
    command += ["-S", res]
subprocess.run(command, check=True)

with open(os.path.join(scratch, "R.txt"), encoding="utf-8") as f:
    linked = {(cls, name): value for cls, name, value in
              re.findall(r"^(?:int\[\]|int) (\w+) (\w+) (.*)$", f.read(), re.M)}
for package, symbols in libraries.items():
    write_r(package, symbols, linked)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
