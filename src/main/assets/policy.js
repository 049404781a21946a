function show(id, text) { document.getElementById(id).textContent = text; }
function setCompany(name) { show('company', name); }
function textModify(name) { show('app', name); }
function setVipContent(text) { show('vip', text); }
function setqq(qq) { show('qq', qq); }
