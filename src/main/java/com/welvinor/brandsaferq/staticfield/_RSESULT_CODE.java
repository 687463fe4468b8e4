package com.welvinor.brandsaferq.staticfield;

/**
 * Server result codes as int constants. The numbers are not listed in order, so check a new value
 * against every existing one. HistoryDetailViewActivity uses CERT_RESULT values as switch labels,
 * so they must stay literal static finals.
 */
public interface _RSESULT_CODE
{
	// 성공.
	public static final int SUCCESS = 1000;

	// 성공, 등록 되지 않은 단말기.
	public static final int SUCCESS_DEVICE_NOT_VARIFIED = 1010;

	// 서버 시스템 문제.
	public static final int RET_MSG_SERVER_BUZY = 8000;

	// 관리자용 앱 상태 오류 : 관리자용 앱이 접력을 하려 했을 경우 이미 완료된 요청이다.
	public static final int RET_MSG_SUCCESS_ADMIN_APP_ALREADY_APPROVED = 8102;

	// 관리자용 앱 상태 오류 : 관리자용 앱이 접력을 하려 했을 경우 관리자의 승낙이 아직 누락된 요청이다.
	public static final int RET_MSG_SUCCESS_ADMIN_APP_WAIT_FOR_APPROVAL = 8101;

	/**
	 * 2114 is a separate code from ERROR_REQUEST_HIGHER_VERSION_EXIST (9001) and
	 * RET_MSG_HIGHER_VERSION_EXIST (8200). A check against one of the three never matches the
	 * others.
	 */
	public static final int ERROR_REQUEST_HIGHER_VERSION_EXIST_2XXX = 2114;

	// 관리자용 앱 상태 오류 : 관리자용 앱이 접력을 하려 했을 경우 신청 하십시요 아직 신청 안했습니다.
	public static final int RET_MSG_SUCCESS_ADMIN_APP_ASK_FOR_APPROVAL = 8100;

	// 잘못된 요청.
	public static final int ERROR_REQUEST_IS_INVALID = 2000;

	public static final int ERROR_REQUEST_HIGHER_VERSION_EXIST = 9001;

	// 잘못된 요청.
	public static final int ERROR_REQUEST_IS_UNSUPPORTED_PORT = 2109;

	public static final int RET_MSG_HIGHER_VERSION_EXIST = 8200;

	// 지원하지 않는 단말 OS.
	public static final int NOT_SUPPORT_DEVICE_OSVER = 2300;

	// 지원하지 않는 단말 Model.
	public static final int NOT_SUPPORT_DEVICE_MODEL = 2301;

	// 서버 시스템 오류.
	public static final int ERROR_INTERNAL_SERVER = 3000;

	// 서버 시스템 오류 : 내부 DB 오류.
	public static final int ERROR_INTERNAL_SERVER_DB = 3100;
	/**
	 * 3101 sits in the 31xx DB group next to ERROR_INTERNAL_SERVER_DB (3100).
	 */
	public static final int ERROR_INTERNAL_SERVER_DB_DATA_CONSISTENCY = 3101;

	// 한시적인 오류. 서버 시스템적으로 유지 보수 시간.
	public static final int RET_MSG_SERVER_MAINTENANCE = 9000;

	// 사용자 에게 임시 메시지 (A).
	public static final int RET_MSG_SUCCESS_8300 = 8300;

	// 사용자 에게 임시 메시지 (a).
	public static final int RET_MSG_SUCCESS_8103 = 8103;

	// 사용자 에게 임시 메시지 (C).
	public static final int RET_MSG_SUCCESS_8301 = 8301;

	/**
	 * Only GENUINE, COUNTERFEIT, EXPRIRED and OVER_CERT get a screen in HistoryDetailViewActivity.
	 * The other values fall through its switch.
	 */
	public static interface CERT_RESULT
	{
		// 정품.
		public static final int GENUINE     = 100;
		// 가품.
		public static final int COUNTERFEIT = 200;
		// 재인증.
		public static final int REVALIDATION = 300;
		// 기간 만료.
		public static final int EXPRIRED = 400;
		// 유효하지 않음.
		public static final int INVAILD = 500;
		// 초과 조회 된 경우.
		public static final int OVER_CERT = 700;
		// QR과 서버상의 데이터가 정상적이지 않을때.
		public static final int DIFFERENT_QR = 800;
		// 일반 시리얼.
		public static final int COMMON_QR = 900;
	}

	/**
	 * The hundreds digit mostly follows the CERT_RESULT group: 7xx with OVER_CERT 700, 80x with
	 * DIFFERENT_QR 800, 901 with COMMON_QR 900. OVER_CERT here has the same value, 700, as
	 * CERT_RESULT.OVER_CERT.
	 */
	public static interface CERT_RESULT_DETAIL
	{
		// 13차 가품.
		public static final int Counterfeit_13         = 236;

		// 14차 가품.
		public static final int Counterfeit_14         = 237;

		// 초과조회.
		public static final int OVER_CERT         	   = 700;

		// 최근 스캔한 데이터와 인증 데이터가 동일.
		public static final int DIFFERENT_QR_PAPARECIPE          = 801;

		// 최근 스캔 확인용.
		public static final int DIFFERENT_QR_23YO          = 802;
		
		// BASE QR 정상의 QR이 아닌 인증 경로에 접근한 경우 오류처리
		public static final int DIFFERENT_QR_PAPARECIPE_URL_BRANDSAFER  = 803;
		
		// SQR + qr 5회이상 사용 / 전략적으로 스캔URL을 2번 삭제해야 한다
		public static final int OVER_CERT_SQR_TOO_MANY  = 711;
		
		// 전략적으로 스캔URL을 삭제하지 않고 1DTWO로 이동해서 스캔 한경우
		public static final int OVER_CERT_SQR_TOO_MANY_FIRST_APP  = 712;
		
		// 전략적으로 스캔URL을 삭제하지 않고 2차 스캔했지만 첫번째 스캔
		public static final int OVER_CERT_SQR_SECOND_CERT  = 713;
		
		// 전략적으로 스캔URL을 삭제하지 않고 2차 스캔했지만 4번째 까지만 보여줌
		public static final int OVER_CERT_SQR_SECOND_CERT_TOOMANY  = 714;
		
		//SQR  초과조회
		public static final int OVER_CERT_SQR         	   = 710;

		//TIMEOUT
		public static final int Counterfeit_TIMEOUT     	   = 350;
		
		//BASE QR 초과 조회
		public static final int OVER_CERT_TOO_MANY       = 701;

		//일반 시리얼.
		public static final int Counterfeit_NORMAL_QR     	   = 901;
	}
}
