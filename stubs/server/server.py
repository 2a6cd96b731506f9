# Stand-in for the company's backend (the real server can't be had). The app talks to it in Robolectric
# and in the tests, through the system property softservice.server=127.0.0.1:<port>.
# Start: python3 stubs/server/server.py [--port N]   (default 8999; --port 0 picks a free port)
# Prints one line "listening on 127.0.0.1:<port>". Data comes from seed.json beside this file and lives
# in memory for the run. Standard library only; HTTP and the websocket (/websocketServer) share the port.
import argparse, atexit, base64, email.parser, email.policy, hashlib, itertools, json, math, mimetypes
import os, shutil, signal, struct, sys, tempfile, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DB = json.load(open(os.path.join(HERE, "seed.json"), encoding="utf-8"))
UPLOAD = tempfile.mkdtemp(prefix="standin-upload-")
shutil.copytree(os.path.join(HERE, "upload"), UPLOAD, dirs_exist_ok=True)  # the files seed.json names
atexit.register(shutil.rmtree, UPLOAD, True)
IDS = itertools.count(100001)
SOCKETS, WS_LOCK = set(), threading.Lock()
NOTICE_COLUMN = "1264725273699278850"

# list path -> (seed table, fixed level or None)
LISTS = {"/anbao/notifymsg/getInfos": ("notices", None), "/member/user/list": ("users", None),
         "/anbao/jmetaprojectinfo/list": ("projects", None), "/anbao/projecttasksinfo/list": ("tasks", "1"),
         "/anbao/taskhourinfo/list": ("taskhours", None), "/anbao/pjwkachievements/list": ("profitloss", None),
         "/anbao/psweeklyachievements/list": ("performance", None), "/anbao/crmcontractinfo/list": ("contracts", None),
         "/anbao/crmbusioppoinfo/list": ("busioppo", None), "/anbao/policeinfo/list": ("police", None),
         "/anbao/loanmanage/listing": ("loan", None), "/anbao/trainmanage/listing": ("trainapply", None),
         "/anbao/itemclaimmanage/listing": ("itemclaim", None), "/anbao/gooutmanage/listing": ("goout", None),
         "/anbao/sealmanage/listing": ("seal", None), "/anbao/entrytraining/listing": ("trainings", None),
         "/resources/picture/list": ("files", None), "/anbao/jmetaappsiteinfo/list": ("checks", None),
         "/anbao/educationid/list": ("education", None), "/anbao/workreportrel/list": ("reportrel", None),
         "/anbao/feedback/list": ("feedback", None)}
for n, lv in zip(["two", "three", "four", "five", "six"], "23456"):
    LISTS["/anbao/jmeta%sleveltaskslist/list" % n] = ("tasks", lv)
PAGING = {"current", "size", "pager", "sortProps", "orders"}
CONTAINS = {"projectmembers", "trueName"}
RANKS = {"profitloss": "profitloss", "performance": "achievement"}  # rankings: highest value first, unless sorted
COMPARE = {"starttime": ("starttime", "<="), "cutofftime": ("cutofftime", ">="), "startdate": ("startdate", "<="),
           "enddate": ("enddate", ">="), "enddateBT2": ("enddate", "<")}


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def ok(obj=None, msg="操作成功"):
    return {"status": "200", "msg": msg, **({} if obj is None else {"obj": obj})}


def err(msg, status="500"):
    return {"status": status, "msg": msg}


def public_user(u):
    return {k: v for k, v in u.items() if k != "password"}


def find(table, rid):
    return next((r for r in DB[table] if r.get("id") == str(rid)), None)


def list_records(table, level, query, body):
    """Filters by query + body filter objects, sorts by pager.sortProps, pages by current/size."""
    pager = body.get("pager") if isinstance(body.get("pager"), dict) else body
    filters = dict(query)
    for k, v in body.items():
        if isinstance(v, dict) and k != "pager":
            filters.update(v)
        elif k not in PAGING and not isinstance(v, (dict, list)) and "pager" not in body:
            filters[k] = v
    rows = [r for r in DB[table] if level is None or r.get("level") == level]
    known = set().union(*DB[table]) if DB[table] else set()
    reader = filters.pop("readlist", None)  # with docstatus "0"/"1": notices the reader has not read / has read
    readstate = str(filters.pop("docstatus", "")) if reader not in (None, "") else None
    for k, v in filters.items():
        v = "" if v is None else str(v)
        if k in PAGING or v in ("", "-"):
            continue
        if k in COMPARE:
            f, op = COMPARE[k]
            rows = [r for r in rows if {"<=": str(r.get(f, "")) <= v, ">=": str(r.get(f, "")) >= v,
                                        "<": str(r.get(f, "")) < v}[op]]
        elif k in CONTAINS:
            rows = [r for r in rows if v in str(r.get(k, ""))]
        elif k in known:
            rows = [r for r in rows if str(r.get(k, "")) == v]
    if reader and readstate in ("0", "1"):
        rows = [r for r in rows if (str(reader) in r.get("readlist", "").split(",")) == (readstate == "1")]
    if table in RANKS and not pager.get("sortProps"):
        rows = sorted(rows, key=lambda r: float(r.get(RANKS[table]) or 0), reverse=True)
    for p in reversed(pager.get("sortProps") or []):
        rows = sorted(rows, key=lambda r: str(r.get(p.get("key"), "")), reverse=str(p.get("value")).lower() == "false")
    current, size = int(pager.get("current") or 1), int(pager.get("size") or 20)
    page = rows[(current - 1) * size: current * size]
    if table == "users":
        page = [public_user(u) for u in page]
    return ok({"records": page, "current": current, "pages": max(1, math.ceil(len(rows) / size)),
               "total": len(rows), "size": size})


def ws_frame(opcode, data):
    n = len(data)
    head = struct.pack("!BB", 0x80 | opcode, n) if n < 126 else struct.pack("!BBH", 0x80 | opcode, 126, n) \
        if n < 65536 else struct.pack("!BBQ", 0x80 | opcode, 127, n)
    return head + data


def ws_send(sock, opcode, data):
    with WS_LOCK:
        try:
            sock.sendall(ws_frame(opcode, data))
        except OSError:
            SOCKETS.discard(sock)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, code, data, ctype="application/json;charset=UTF-8"):
        if not isinstance(data, bytes):
            data = json.dumps(data, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        url = urlsplit(self.path)
        path, query = url.path, {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if method == "GET" and path == "/websocketServer" and self.headers.get("Upgrade", "").lower() == "websocket":
            return self.websocket()
        if method == "GET" and path.startswith("/upload/"):
            f = os.path.join(UPLOAD, os.path.basename(path))
            if not os.path.isfile(f):
                return self.answer(404, err("文件不存在", "404"))
            return self.answer(200, open(f, "rb").read(), mimetypes.guess_type(f)[0] or "application/octet-stream")
        try:
            body = {} if not raw or "multipart" in self.headers.get("Content-Type", "") else json.loads(raw)
            res = self.route(method, path, query, body if isinstance(body, dict) else {}, raw)
        except Exception as e:  # answer, never die
            res = err("服务器错误: %s" % e)
        if res is None:
            return self.answer(404, err("接口不存在: " + path, "404"))
        self.answer(200, res)

    def route(self, method, path, query, body, raw):
        parts = path.strip("/").split("/")
        if path in LISTS and method in ("POST", "GET"):
            return list_records(*LISTS[path], query, body)
        if method == "POST" and path == "/member/home/wxbackAjaxLogin":
            u = next((u for u in DB["users"] if u.get("account") == body.get("account")
                      and u.get("password") == str(body.get("password"))), None)
            return ok(public_user(u), "登录成功") if u else err("账号或密码错误")
        if method == "POST" and path == "/member/home/ajaxLeave":
            return ok()
        if method == "POST" and path == "/member/user/verificationPassword":
            u = find("users", body.get("id"))
            return ok() if u and u.get("password") == str(body.get("password")) else err("原密码错误")
        if parts[:2] == ["member", "user"] and len(parts) == 3 and method in ("GET", "PUT"):
            u = find("users", parts[2])
            if not u:
                return err("用户不存在")
            if method == "PUT":
                u.update({k: v for k, v in body.items() if k != "id"})
                return ok(msg="修改成功")
            return ok(public_user(u))
        if method == "GET" and path == "/member/group/getGroupTree":
            return ok(DB["groups"])
        if method == "POST" and path == "/member/itUser/importHead":
            return self.upload(raw)
        if method == "POST" and path == "/anbao/notifymsg/readUpdate":
            n = find("notices", body.get("id"))
            if not n:
                return err("公告不存在")
            ids = [i for i in n.get("readlist", "").split(",") if i]
            if str(body.get("userid")) not in ids:
                n["readlist"] = ",".join(ids + [str(body.get("userid"))])
            return ok()
        if method == "POST" and path == "/anbao/notifymsg":
            n = dict(body, id=str(next(IDS)), createTime=now(), readlist="")
            n.setdefault("columnid", NOTICE_COLUMN)
            DB["notices"].append(n)
            for s in list(SOCKETS):
                ws_send(s, 1, json.dumps(n, ensure_ascii=False).encode("utf-8"))
            return ok(n)
        if method == "POST" and path == "/anbao/educationid":
            rec = dict(body, id=str(next(IDS)))
            DB["education"].append(rec)
            return ok(rec)
        if method == "PUT" and parts[:2] == ["anbao", "educationid"] and len(parts) == 3:
            rec = find("education", parts[2])
            if not rec:
                return err("记录不存在")
            rec.update({k: v for k, v in body.items() if k != "id"})
            return ok(rec)
        if method == "POST" and path == "/anbao/feedback":
            rec = {"id": str(next(IDS)), "userid": body.get("userid"), "content": body.get("content"), "createTime": now()}
            DB["feedback"].append(rec)
            return ok(rec, "提交成功")
        return None

    def upload(self, raw):
        msg = email.parser.BytesParser(policy=email.policy.default).parsebytes(
            b"Content-Type: " + self.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + raw)
        for part in msg.iter_parts() if msg.is_multipart() else []:
            if part.get_param("name", header="content-disposition") == "file":
                ext = os.path.splitext(part.get_filename() or "")[1].lower() or ".bin"
                name = uuid.uuid4().hex[:16] + ext
                with open(os.path.join(UPLOAD, name), "wb") as f:
                    f.write(part.get_payload(decode=True) or b"")
                return ok({"url": "/upload/" + name}, "上传成功")
        return err("缺少文件")

    def websocket(self):
        key = self.headers.get("Sec-WebSocket-Key", "")
        accept = base64.b64encode(hashlib.sha1((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest())
        self.send_response(101, "Switching Protocols")
        self.send_header("Upgrade", "websocket")
        self.send_header("Connection", "Upgrade")
        self.send_header("Sec-WebSocket-Accept", accept.decode())
        self.end_headers()
        self.close_connection = True
        sock = self.connection
        SOCKETS.add(sock)
        try:
            while True:
                head = self.rfile.read(2)
                if len(head) < 2:
                    break
                opcode, n = head[0] & 0x0F, head[1] & 0x7F
                if n == 126:
                    n = struct.unpack("!H", self.rfile.read(2))[0]
                elif n == 127:
                    n = struct.unpack("!Q", self.rfile.read(8))[0]
                mask = self.rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
                data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(n)))
                if opcode == 8:
                    ws_send(sock, 8, data[:2])
                    break
                if opcode == 9:
                    ws_send(sock, 10, data)
                elif opcode == 1 and data == b"ping":
                    ws_send(sock, 1, b"pong")
        except OSError:
            pass
        finally:
            SOCKETS.discard(sock)

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")


def main():
    ap = argparse.ArgumentParser(description="stand-in backend")
    ap.add_argument("--port", type=int, default=8999)
    server = ThreadingHTTPServer(("127.0.0.1", ap.parse_args().port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
